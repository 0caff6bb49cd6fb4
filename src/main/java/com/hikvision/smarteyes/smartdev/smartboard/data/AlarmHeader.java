/*
 * Decodes the fixed header of a received alarm message into length, checksum and data type.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

import com.hikvision.smarteyes.utils.BytesUtils;

public class AlarmHeader {


    private int length;
    private int checkSum;
    private int dataType;

    public AlarmHeader(){

    }

    public int getLength() {
        return length;
    }

    public int getCheckSum() {
        return checkSum;
    }

    public int getDataType() {
        return dataType;
    }

    public static final int arraySize = 16;

    /**
     * Reads three 4-byte fields at offsets 0, 4 and 8 through BytesUtils.recvBufToInt2, so recvBuf
     * must hold at least 12 bytes; bytes 12 to 15 of the 16-byte arraySize are not read here.
     */
    public static AlarmHeader createFromBuf(byte[] recvBuf) {
        AlarmHeader alarmHeader = new AlarmHeader();
        alarmHeader.length = BytesUtils.recvBufToInt2(recvBuf,0,4);
        alarmHeader.checkSum = BytesUtils.recvBufToInt2(recvBuf,4,4);
        alarmHeader.dataType = BytesUtils.recvBufToInt2(recvBuf,8,4);
        return alarmHeader;
    }

    @Override
    public String toString() {
        return  "AlarmHeader[" +
                "length = " + length +
                ",checkSum = " + checkSum +
                ",dataType = " + dataType +
                ",]";
    }
}
