/*
 * Holds the metadata for one face picture and converts it to and from an 80-byte block.
 * createCfgBuff writes a magic word and then the fields at fixed offsets, and createFormBuf reads
 * the same offsets back without the magic word. FacePicBean builds one of these per picture and
 * embeds its bytes in its own frame.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

import com.hikvision.smarteyes.utils.BytesUtils;

public class FacePicHeader {

    /**
     * Twenty 4-byte words: 32 bytes of fixed fields, followed by 48 bytes that begin at the name
     * offset.
     */
    public final static int arraySize = 20 * 4;       //字节数组的长度

    private int faceId;    //人脸ID
    private int dataLen;    //本次数据长度
    private int padLen;    //本次填充长度
    private int picWidth;    //图像宽度
    private int picHeight;    //图像高度
    private int picFormat;    //图像格式
    private int faceStatus;    //人脸状态
    private String faceName;    //人脸名称

    /**
     * Width, height, length and padding start at -1 and format at 8 until they are set; status
     * starts at 1, and faceId is taken from id.
     */
    public FacePicHeader(int id) {
        this.faceId = -1;
        this.dataLen = -1;
        this.padLen = -1;
        this.picWidth = -1;
        this.picHeight = -1;
        this.picFormat = 8;
        this.faceStatus = 1;
        this.faceName = null;
        this.faceId = id;
    }

    public int getFaceId() {
        return this.faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public int getDataLen() {
        return this.dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public int getPadLen() {
        return this.padLen;
    }

    public void setPadLen(int padLen) {
        this.padLen = padLen;
    }

    public int getPicWidth() {
        return this.picWidth;
    }

    public void setPicWidth(int width) {
        this.picWidth = width;
    }

    public int getPicHeight() {
        return this.picHeight;
    }

    public void setPicHeight(int height) {
        this.picHeight = height;
    }

    public int getPicFormat() {
        return this.picFormat;
    }

    public void setPicFormat(int format) {
        this.picFormat = format;
    }

    public int getFaceStatus() {
        return this.faceStatus;
    }

    public void setFaceStatus(int faceStatus) {
        this.faceStatus = faceStatus;
    }

    public String getFaceName() {
        return this.faceName;
    }

    public void setFaceName(String faceName) {

        if (faceName == null) {
            return;
        }

        // Null leaves the name as it was; longer names keep their first 32 characters.
        int nameLen = faceName.length() <= 32 ? faceName.length() : 32;
        this.faceName = faceName.substring(0, nameLen);
    }


    /**
     * Offsets: magic 0, faceId 4, dataLen 8, padLen 12, width 16, height 20, format 24, status 28,
     * name from 32 to the end of the array.
     */
    public byte[] createCfgBuff() {
        byte[] bytes = new byte[arraySize];
        BytesUtils.intToSendBuffer(bytes, 0x12345678, 0, 4);   //0x12345678 --人脸图片开始标识
        BytesUtils.intToSendBuffer(bytes, faceId, 4, 4);   //人脸ID
        BytesUtils.intToSendBuffer(bytes, dataLen, 8, 4);  // 本次数据长度
        // padLen is given a single byte here, so bytes 13 to 15 remain zero.
        BytesUtils.intToSendBuffer(bytes, padLen, 12, 1);
        BytesUtils.intToSendBuffer(bytes, picWidth, 16, 4);  // 图像宽度
        BytesUtils.intToSendBuffer(bytes, picHeight, 20, 4); // 图像高度
        BytesUtils.intToSendBuffer(bytes, picFormat, 24, 4); // 图像格式
        BytesUtils.intToSendBuffer(bytes, faceStatus, 28, 4);  // 人脸状态
        BytesUtils.stringToSendBuffer(bytes, faceName, 32);
        return bytes;
    }

    @Override
    public String toString() {
        // 305419896 is the decimal form of the 0x12345678 magic that createCfgBuff writes.
        return "FacePicHeader" + "[FACE_PICTURE_MAGIC = 305419896"
                + ",faceId = " + faceId
                + ",dataLen = " + dataLen
                + ",padLen = " + padLen
                + ",picWidth = " + picWidth
                + ",picHeight = " + picHeight
                + ",picFormat = " + picFormat
                + ",faceStatus = " + faceStatus
                + ",faceName = " + faceName
                + ",]";
    }

    /**
     * The magic word at offset is not checked. Each field is read at the same offset createCfgBuff
     * uses, padLen from one byte and the name from the 32 bytes at offset + 32, so the buffer must
     * hold at least offset + 64 bytes.
     */
    public static FacePicHeader createFormBuf(byte[] bytes, int offset) {
        FacePicHeader info = new FacePicHeader(0);
        info.faceId = BytesUtils.recvBufToInt2(bytes, offset + 4, 4);
        info.dataLen = BytesUtils.recvBufToInt2(bytes, offset + 8, 4);
        info.padLen = BytesUtils.oneByteToInt(bytes[offset + 12]);
        info.picWidth = BytesUtils.recvBufToInt2(bytes, offset + 16, 4);
        info.picHeight = BytesUtils.recvBufToInt2(bytes, offset + 20, 4);
        info.picFormat = BytesUtils.recvBufToInt2(bytes, offset + 24, 4);
        info.faceStatus = BytesUtils.recvBufToInt2(bytes, offset + 28, 4);
        info.faceName = BytesUtils.recvBufToString(bytes, offset + 32, 32);
        return info;
    }
}
