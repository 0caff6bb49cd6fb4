/*
 * Builds the fixed 44-byte face-data block that is sent out: two integers, a 32-byte name area and
 * a status integer. Setters fill the fields, setNameCode turns a name into one 4-byte slot per
 * character, and createCfgBuff lays everything out at fixed offsets.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

import com.hikvision.smarteyes.utils.BytesUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class FaceDataHeader {

    public static final int arraySize = 11*4;
    /**
     * Eight characters at four bytes each fill the 32-byte name area, offsets 8 to 39, in
     * createCfgBuff.
     */
    private static final int MAX_NAME_LEN = 8;

    private int dataIdx;        // 本次数据索引
    private int modelDataLen;   // 模型数据长度
    private byte[] nameArray;        // 名字
    private int status;         // 人脸状态

    public FaceDataHeader() {
        // Starts empty, so if no name is set createCfgBuff copies nothing and the name area stays
        // zero.
        nameArray = new byte[0];
    }

    /**
     * Layout: dataIdx at 0, modelDataLen at 4, nameArray copied from 8, status at 40; name bytes
     * not covered by nameArray stay zero.
     */
    public byte[] createCfgBuff() {
        byte[] bytes = new byte[arraySize];
        BytesUtils.intToSendBuffer(bytes, dataIdx, 0, 4);
        BytesUtils.intToSendBuffer(bytes, modelDataLen, 4, 4);
        System.arraycopy(nameArray, 0, bytes, 8, nameArray.length);
        BytesUtils.intToSendBuffer(bytes, status, 40, 4);
        return bytes;
    }

    public int getDataIdx() {
        return dataIdx;
    }

    public void setDataIdx(int dataIdx) {
        this.dataIdx = dataIdx;
    }

    public int getModelDataLen() {
        return modelDataLen;
    }

    public void setModelDataLen(int modelDataLen) {
        this.modelDataLen = modelDataLen;
    }

    public void setNameCode(String nameStr) {
        // Null or empty input keeps whatever name was set before.
        if (nameStr == null || nameStr.isEmpty()) {
            return;
        }
        // Longer names are cut to 8 characters; a 10-character name keeps its first 8 and gives a
        // 32-byte array, while "AB" gives 8 bytes.
        int len = nameStr.length() > MAX_NAME_LEN ? MAX_NAME_LEN : nameStr.length();
        // 每个字符按GB2312编码后占4字节
        nameArray = new byte[len * 4];
        for (int i = 0; i < len; i++) {
            String sig = nameStr.substring(i, i + 1);
            try {
                // Each character is encoded on its own, passed through BytesUtils.htonlBytes, and
                // temp.length bytes are copied into that character's 4-byte slot; if the encoding
                // is unavailable the slot stays zero and the loop continues with the next
                // character.
                byte[] temp = sig.getBytes("GB2312");
                byte[] htonl = BytesUtils.htonlBytes(temp);
                System.arraycopy(htonl, 0, nameArray, i * 4, temp.length);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FaceDataHeader{" +
                "dataIdx=" + dataIdx +
                ", modelDataLen=" + modelDataLen +
                ", status=" + status +
                ", nameArray=" + Arrays.toString(nameArray) +
                '}';
    }
}
