/*
 * Decodes one face position record, a face id followed by a DspRectF, from a received byte buffer.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

import com.hikvision.smarteyes.utils.BytesUtils;

public class DspPositionInfo {

    private int faceId;
    private DspRectF rectF;

    public DspPositionInfo(){
    }

    public String toString(){
        return "DspPositionInfo[faceId = " + faceId +",rectF = " + rectF + ",]";
    }

    /**
     * Reads the id as 4 bytes at offsetIndex through BytesUtils.recvBufToInt2, then hands
     * offsetIndex + 4 to DspRectF.createFormBuf for the rectangle.
     */
    public static DspPositionInfo createFormBuf(byte[] recvBuf,int offsetIndex) {
        DspPositionInfo info = new DspPositionInfo();
        info.faceId = BytesUtils.recvBufToInt2(recvBuf,offsetIndex,4);
        info.rectF = DspRectF.createFormBuf(recvBuf,offsetIndex + 4);
        return info;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public DspRectF getRectF() {
        return rectF;
    }

    public void setRectF(DspRectF rectF) {
        this.rectF = rectF;
    }

    /**
     * Declared record size of 20 bytes, of which the id takes the first 4.
     */
    public static final int arraySize = 20;
}
