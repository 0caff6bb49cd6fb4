/*
 * Builds a 16-byte reply header with a fixed length of 16, a zero checksum and a return value set
 * by the caller.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

import com.hikvision.smarteyes.utils.BytesUtils;

public class AlarmRetHeader {

    private int length = 16;
    private int checkSum = 0;
    private int retVal;
    public static final int arraySize = 16;

    public void setRetVal(int retVal) {
        this.retVal = retVal;
    }

    /**
     * Writes the three fields at offsets 0, 4 and 8; bytes 12 to 15 stay zero from array creation.
     */
    public byte[] createSendBuf() {
        byte[] bytes = new byte[arraySize];
        BytesUtils.htonlIntToSendBuffer(bytes,length,0,4);
        BytesUtils.htonlIntToSendBuffer(bytes,checkSum,4,4);
        BytesUtils.htonlIntToSendBuffer(bytes,retVal,8,4);
        return bytes;
    }
}
