/*
 * Wraps one face picture with its FacePicHeader and serialises both into one framed buffer. The
 * constructor derives the header's length, padding and format from the picture bytes, setFaceName
 * passes a trimmed name through to the header, and createCfgBuff writes the frame; facePicPath is
 * not part of that output.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

import android.util.Log;

import com.hikvision.smarteyes.utils.BytesUtils;

public class FacePicBean {

    protected static String TAG = "FacePicBean";

    private int faceId; //人脸id

    private FacePicHeader facePicHeader;   //人脸图片头部信息

    private byte[] picData; //人脸图片数据

    private String facePicPath = null; //图像存放路径，用户本地管理使用，不送给模组

    /**
     * picData must not be null, since its length is read at once. Padding rounds the length up to
     * a multiple of 4: 1001 bytes gives padLen 3, and 1000 gives 0. Format 11 replaces the
     * header's default of 8.
     */
    public FacePicBean(int faceId, int picWidth, int picHeight, byte[] picData) {
        this.faceId = faceId;
        this.facePicHeader = new FacePicHeader(faceId);
        this.facePicHeader.setPicWidth(picWidth);
        this.facePicHeader.setPicHeight(picHeight);
        this.picData = picData;
        this.facePicHeader.setDataLen(this.picData.length);
        int dataLen = this.picData.length;
        // 图片数据按4字节对齐
        int padLen = dataLen % 4 != 0 ? 4 - dataLen % 4 : 0;
        this.facePicHeader.setPadLen(padLen);
        this.facePicHeader.setPicFormat(11);
    }
    public int getFaceId() {
        return this.faceId;
    }

    /**
     * With 1001 data bytes and 3 padding bytes the total is 104 + 1004 = 1108.
     */
    public int getAllSize() {
        // 16字节头 + 图片头 + 两个4字节标识
        return 104 + facePicHeader.getDataLen()
                + facePicHeader.getPadLen();
    }
    public void setFaceName(String faceName) {
        if (faceName == null) {
            return;
        }
        // Null keeps the previous name; names longer than 32 characters keep their first 32.
        int nameLen = faceName.length() <= 32 ? faceName.length() : 32;
        this.facePicHeader.setFaceName(faceName.substring(0, nameLen));
    }

    /**
     * Layout: start mark at 0, zero at 4, type 4 at 8, bytes 12 to 15 left zero, the picture
     * header at 16 to 95, a marker at 96, picture bytes from 100, zero padding, then the end
     * marker at 100 + data + pad, which fills the last 4 bytes of getAllSize().
     */
    public byte[] createCfgBuff() {
        Log.i(TAG, TAG + " createCfgBuff");
        byte[] bytes = new byte[getAllSize()];
        BytesUtils.intToSendBuffer(bytes, 0x87654321, 0, 4);   //0x87654321 --开始标识
        BytesUtils.intToSendBuffer(bytes, 0, 4, 4);
        BytesUtils.intToSendBuffer(bytes, 4, 8, 4);   //4 --数据类型
        byte[] facePicBytes = facePicHeader.createCfgBuff();
        System.arraycopy(facePicBytes, 0, bytes, 16, facePicBytes.length);
        BytesUtils.intToSendBuffer(bytes, 0xff02fe01, 16 + FacePicHeader.arraySize, 4);    //固定标识
        int picLen = facePicHeader.getDataLen() + facePicHeader.getPadLen();
        System.arraycopy(picData, 0, bytes, 100, picData.length);
        BytesUtils.intToSendBuffer(bytes, 0xff04fe03, 100 + picLen, 4);    //固定标识
        return bytes;
    }
}
