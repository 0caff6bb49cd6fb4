/*
 * Holds the four integer fields of a 16-byte face-capture block and fills them from a received
 * buffer through createFormBuf; toString formats them for logging.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

import com.hikvision.smarteyes.utils.BytesUtils;

public class FaceCaptureHeader {


    /**
     * Four 4-byte fields make 16 bytes, exactly the span createFormBuf reads, so a caller walking
     * through a buffer should step forward by this value.
     */
    public final static int arraySize = 4 * 4;       //字节数组的长度

    private int dataLen;         // 本次数据长度
    private int dataIdx;         // 本次数据索引
    private int width;           // 图像的宽度
    private int height;          // 图像的高度

    public FaceCaptureHeader() {

    }

    @Override
    public String toString() {
        return "FaceCaptureHeader" + "[dataLen = " + dataLen
                + ",dataIdx = " + dataIdx
                + ",width = " + width
                + ",height = " + height
                + ",]";
    }

    /**
     * Reads dataLen, dataIdx, width and height in that order from consecutive 4-byte slots; with
     * offset 8 it reads bytes 8 to 23, so the buffer must hold offset + 16 bytes. The offset
     * parameter is a local copy, so the caller's own position does not move.
     */
    public static FaceCaptureHeader createFormBuf(byte[] bytes, int offset) {
        FaceCaptureHeader info = new FaceCaptureHeader();
        info.dataLen = BytesUtils.recvBufToInt2(bytes, offset, 4);
        offset += 4;
        info.dataIdx = BytesUtils.recvBufToInt2(bytes, offset, 4);
        offset += 4;
        info.width = BytesUtils.recvBufToInt2(bytes, offset, 4);
        offset += 4;
        info.height = BytesUtils.recvBufToInt2(bytes, offset, 4);
        return info;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public int getDataIdx() {
        return dataIdx;
    }

    public void setDataIdx(int dataIdx) {
        this.dataIdx = dataIdx;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
