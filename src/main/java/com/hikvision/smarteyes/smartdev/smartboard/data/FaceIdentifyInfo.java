/*
 * Carries one face identification result: a data index, a model index and a similarity score
 * parsed from a 12-byte block, plus two identifier strings that callers set separately. toString
 * shows only the three parsed values.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

import com.hikvision.smarteyes.utils.BytesUtils;

public class FaceIdentifyInfo {

    /**
     * Two 4-byte integers and one 4-byte float.
     */
    public final static int arraySize = 12;

    private String faceUuid;    //人脸特征码唯一标识码
    private String thirdUuid;    //开发者平台唯一标识码
    private int dataIdx;    //数据索引
    private int modelIdx;    //模型索引
    private float sim;    //相似度

    public FaceIdentifyInfo() {

    }

    @Override
    public String toString() {
        return "FaceIdentifyInfo" + "[dataIdx = " + dataIdx
                + ",modelIdx = " + modelIdx
                + ",sim = " + sim
                + ",]";
    }

    /**
     * Reads dataIdx at offset, modelIdx at offset + 4 and sim as a float at offset + 8, so the
     * buffer must hold offset + 12 bytes. faceUuid and thirdUuid stay null until set.
     */
    public static FaceIdentifyInfo createFormBuf(byte[] bytes, int offset) {
        FaceIdentifyInfo identifyInfo = new FaceIdentifyInfo();
        identifyInfo.dataIdx = BytesUtils.recvBufToInt2(bytes, offset, 4);
        offset += 4;
        identifyInfo.modelIdx = BytesUtils.recvBufToInt2(bytes, offset, 4);
        offset += 4;
        identifyInfo.sim = BytesUtils.recvBufToFloat(bytes, offset, 4);
        return identifyInfo;
    }


    public String getFaceUuid() {
        return faceUuid;
    }

    public void setFaceUuid(String faceUuid) {
        this.faceUuid = faceUuid;
    }

    public int getDataIdx() {
        return dataIdx;
    }

    public void setDataIdx(int dataIdx) {
        this.dataIdx = dataIdx;
    }

    public int getModelIdx() {
        return modelIdx;
    }

    public void setModelIdx(int modelIdx) {
        this.modelIdx = modelIdx;
    }

    public float getSim() {
        return sim;
    }

    public void setSim(float sim) {
        this.sim = sim;
    }

    public String getThirdUuid() {
        return thirdUuid;
    }

    public void setThirdUuid(String thirdUuid) {
        this.thirdUuid = thirdUuid;
    }
}
