/*
 * Packs and unpacks a face record passed over a ParcelFileDescriptor. A frame starts with a
 * 12-byte header holding status code, data type and payload length, each a 4-byte int handled by
 * BytesUtils. When the status is 0 and the type is 2 or 4, the payload has one length field per
 * part, then the FaceInfo as Gson JSON, the picture bytes and, for type 4, the feature bytes.
 * createPfdData builds a frame from the fields, and readPfdData fills the same fields from a
 * descriptor.
 */
package com.hikvision.smarteyes.facelib;

import android.os.ParcelFileDescriptor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hikvision.smarteyes.utils.BytesUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class PfdInfo {

    private static final int DATA_TYPE_1 = 1;
    private static final int DATA_TYPE_2 = 2; //人脸图片+人脸信息
    private static final int DATA_TYPE_3 = 3;
    private static final int DATA_TYPE_4 = 4; //人脸图片+人脸信息+人脸特征值
    private int dataLen = 0;  //数据长度（不含首部）
    private int statusCode; //请求状态码
    private int dataType; //数据类型
    /**
     * Set by readPfdData or the setter; createPfdData turns it into JSON.
     */
    FaceInfo cloudFaceInfo;
    byte[] picData;
    byte[] modelData;

    /**
     * When reading, readPfdHeader overwrites both values with those from the header.
     */
    public PfdInfo(int statusCode, int dataType) {
        this.statusCode = statusCode;
        this.dataType = dataType;
    }

    /**
     * Returns only the 12-byte header, with its length field left at 0, when statusCode is
     * non-zero. Returns null for types 1 and 3, for unknown types, or when a part the type needs
     * is null.
     */
    public byte[] createPfdData() {
        byte[] sendData = new byte[12]; // 状态码+数据类型+长度
        byte[] retData = null;
        BytesUtils.intToSendBuffer(sendData, statusCode, 0, 4);
        BytesUtils.intToSendBuffer(sendData, dataType, 4, 4);
        if (statusCode != 0) {
            //数据无效
            return sendData;
        }
        if (dataType == DATA_TYPE_1) {
            return null;
        } else if (dataType == DATA_TYPE_2) {
            if (cloudFaceInfo == null || picData == null) return null;
            Gson gson = new Gson();
            String faceInfoStr = gson.toJson(cloudFaceInfo);
            // Encoded with the platform default charset, the same one new String uses in
            // readPfdData, so both ends must share it.
            byte[] faceInfoBuf = faceInfoStr.getBytes();
            // Example: 100 bytes of JSON and a 500-byte picture give dataLen 100 + 8 + 500 = 608
            // and a 620-byte frame, with the JSON at offset 20 and the picture at 120.
            dataLen = faceInfoBuf.length + 8 + picData.length ;

            retData = new byte[12 + dataLen];
            BytesUtils.intToSendBuffer(retData, faceInfoBuf.length, 12, 4);
            BytesUtils.intToSendBuffer(retData, picData.length, 16, 4);
            System.arraycopy(faceInfoBuf,0,retData,20,faceInfoBuf.length); //20 = 12 + 8
            System.arraycopy(picData,0,retData, 20 + faceInfoBuf.length,picData.length);
            // The header's length field can only be written once dataLen is known; the header is
            // then copied over the first 12 bytes of the frame.
            BytesUtils.intToSendBuffer(sendData, dataLen, 8, 4);
            //复制pfd data
            System.arraycopy(sendData,0,retData,0,sendData.length);
        } else if (dataType == DATA_TYPE_3) {
            return null;
        } else if (dataType == DATA_TYPE_4) {
            if (cloudFaceInfo == null || picData == null || modelData == null) return null;
            Gson gson = new Gson();
            String faceInfoStr = gson.toJson(cloudFaceInfo);
            byte[] faceInfoBuf = faceInfoStr.getBytes();
            // Three length fields take 12 bytes, so the parts start at 24: JSON first, the picture
            // at 24 plus the JSON length, and the features right after the picture.
            dataLen = faceInfoBuf.length + 12 + picData.length + modelData.length;
            retData = new byte[12 + dataLen];
            BytesUtils.intToSendBuffer(retData, faceInfoBuf.length, 12, 4);
            BytesUtils.intToSendBuffer(retData, picData.length, 16, 4);
            BytesUtils.intToSendBuffer(retData, modelData.length, 20, 4);
            System.arraycopy(faceInfoBuf,0,retData,24,faceInfoBuf.length); //24 = 12 + 12
            System.arraycopy(picData,0,retData, 24 + faceInfoBuf.length,picData.length);
            System.arraycopy(modelData,0,retData, 24 + faceInfoBuf.length + picData.length,modelData.length);
            BytesUtils.intToSendBuffer(sendData, dataLen, 8, 4);
            //复制pfd data
            System.arraycopy(sendData,0,retData,0,sendData.length);
        } else {
            return null;
        }
        return retData;
    }

    /**
     * Hands pfd to readPfdHeader, which closes it. dataType comes from the header just read, not
     * from the constructor. A type other than 2 or 4, or a failed length check, returns early and
     * leaves cloudFaceInfo, picData and modelData unchanged.
     */
    public void readPfdData(ParcelFileDescriptor pfd) {
        byte[] pfdBuf = readPfdHeader(pfd);
        if (pfdBuf == null) return;
        if (dataType == DATA_TYPE_2) {
            if (!fitsIn(pfdBuf, 8)) return;
            Gson gson = new Gson();
            int faceInfoBufLen = BytesUtils.recvBufToInt(pfdBuf, 0, 4);
            int picDataLen = BytesUtils.recvBufToInt(pfdBuf, 4, 4);
            // Rejects negative lengths and parts that run past the buffer. The buffer can be
            // shorter than dataLen when the stream ended early.
            if (!fitsIn(pfdBuf, 8, faceInfoBufLen, picDataLen)) return;
            byte[] faceInfoBuf = new byte[faceInfoBufLen];
            System.arraycopy(pfdBuf, 8, faceInfoBuf, 0, faceInfoBufLen);
            cloudFaceInfo = gson.fromJson(new String(faceInfoBuf), new TypeToken<FaceInfo>() {}.getType());
            picData = new byte[picDataLen];
            System.arraycopy(pfdBuf, 8 + faceInfoBufLen, picData, 0, picDataLen);
        } else if (dataType == DATA_TYPE_4) {
            if (!fitsIn(pfdBuf, 12)) return;
            Gson gson = new Gson();
            int faceInfoBufLen = BytesUtils.recvBufToInt(pfdBuf, 0, 4);
            int picDataLen = BytesUtils.recvBufToInt(pfdBuf, 4, 4);
            int modelDataLen = BytesUtils.recvBufToInt(pfdBuf, 8, 4);
            if (!fitsIn(pfdBuf, 12, faceInfoBufLen, picDataLen, modelDataLen)) return;
            byte[] faceInfoBuf = new byte[faceInfoBufLen];
            System.arraycopy(pfdBuf, 12, faceInfoBuf, 0, faceInfoBufLen);
            cloudFaceInfo = gson.fromJson(new String(faceInfoBuf), new TypeToken<FaceInfo>() {}.getType());
            int offset = 12 + faceInfoBufLen;
            picData = new byte[picDataLen];
            System.arraycopy(pfdBuf, offset, picData, 0, picDataLen);
            modelData = new byte[modelDataLen];
            System.arraycopy(pfdBuf, offset + picDataLen, modelData, 0, modelDataLen);
        }
    }

    /**
     * Adds the lengths in a long so large values cannot overflow int and slip past the check.
     * Example: offset 8 with lengths 100 and 500 needs a buffer of at least 608 bytes.
     */
    private static boolean fitsIn(byte[] buf, int offset, int... lengths) {
        long end = offset;
        for (int len : lengths) {
            if (len < 0) return false;
            end += len;
        }
        return end <= buf.length;
    }

    /**
     * Owns pfd and closes it along with the stream, so the caller must not use pfd afterwards.
     * Returns null on a short header, a non-zero status, a negative dataLen or an IOException.
     */
    private byte[] readPfdHeader(ParcelFileDescriptor pfd) {
        FileInputStream fileInputStream = new FileInputStream(pfd.getFileDescriptor());
        //读首部
        statusCode = -1;
        byte[] buf = null;
        try {
            byte[] headerBuf = new byte[12];
            int got = 0;
            // A single read may return fewer bytes than asked, so this loops until all 12 arrive
            // or the stream ends.
            while (got < 12) {
                int r = fileInputStream.read(headerBuf, got, 12 - got);
                if (r == -1) return null;
                got += r;
            }
            statusCode = BytesUtils.recvBufToInt(headerBuf, 0, 4);
            dataType = BytesUtils.recvBufToInt(headerBuf, 4, 4);
            dataLen = BytesUtils.recvBufToInt(headerBuf, 8, 4);
            if (statusCode == 0) {
                //状态正常
                if (dataLen < 0) return null;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int remaining = dataLen;
                int n;
                // Reads at most dataLen bytes in chunks of 4096. If the stream ends early the
                // result is shorter than dataLen, and the fitsIn checks in readPfdData catch that.
                while (remaining > 0
                        && (n = fileInputStream.read(chunk, 0, Math.min(chunk.length, remaining))) != -1) {
                    out.write(chunk, 0, n);
                    remaining -= n;
                }
                buf = out.toByteArray();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream and the descriptor are closed in separate try blocks, so a failure
            // closing one still lets the other close.
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                pfd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buf;
    }

    /**
     * The byte arrays print as their type and identity hash, not their contents.
     */
    @Override
    public String toString() {
        return "PfdInfo{" +
                "cloudFaceInfo=" + cloudFaceInfo +
                ", picData=" + picData +
                ", modelData=" + modelData +
                '}';
    }

    public FaceInfo getCloudFaceInfo() {
        return cloudFaceInfo;
    }

    public void setCloudFaceInfo(FaceInfo cloudFaceInfo) {
        this.cloudFaceInfo = cloudFaceInfo;
    }

    public byte[] getPicData() {
        return picData;
    }

    public void setPicData(byte[] picData) {
        this.picData = picData;
    }

    public byte[] getModelData() {
        return modelData;
    }

    public void setModelData(byte[] modelData) {
        this.modelData = modelData;
    }
}
