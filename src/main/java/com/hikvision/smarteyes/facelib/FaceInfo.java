/*
 * Holds one row of the face table and converts it to and from Android ContentValues, using column
 * keys that match the field names. readValue2Cv writes every field except id, so the key is left
 * to the database. readCv2Value reads id as well and returns this, so it can be chained after the
 * constructor.
 */
package com.hikvision.smarteyes.facelib;

import android.content.ContentValues;

public class FaceInfo { //人脸信息 数据库结构
    private String picPath; //图片文件路径
    private String modelPath; //特征文件路径
    private String faceUuid;
    private int modelType;
    private int modelStatus;
    private String faceClass;

    private int id = -1; // -1表示主键没有有效值

    /**
     * Leaves id out, so a row built from this never carries a primary key; id stays -1 until
     * readCv2Value sets it.
     */
    public ContentValues readValue2Cv() {
        ContentValues cv = new ContentValues();
        cv.put("picPath", picPath);
        cv.put("modelPath", modelPath);
        cv.put("faceUuid", faceUuid);
        cv.put("modelType", modelType);
        cv.put("modelStatus", modelStatus);
        cv.put("faceClass", faceClass);
        return cv;
    }

    /**
     * cv must hold modelType, modelStatus and id. getAsInteger returns null for a missing or
     * unconvertible key, and unboxing that null into an int field throws NullPointerException.
     */
    public FaceInfo readCv2Value(ContentValues cv) {
        picPath = cv.getAsString("picPath");
        modelPath = cv.getAsString("modelPath");
        faceUuid = cv.getAsString("faceUuid");
        faceClass = cv.getAsString("faceClass");
        modelType = cv.getAsInteger("modelType");
        modelStatus = cv.getAsInteger("modelStatus");
        id = cv.getAsInteger("id");
        return this;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getModelPath() {
        return modelPath;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getFaceUuid() {
        return faceUuid;
    }

    public void setFaceUuid(String faceUuid) {
        this.faceUuid = faceUuid;
    }

    /**
     * No setter exists, so id changes only through readCv2Value.
     */
    public int getId() {
        return id;
    }

    public int getModelStatus() {
        return modelStatus;
    }

    public void setModelStatus(int modelStatus) {
        this.modelStatus = modelStatus;
    }

    public String getFaceClass() {
        return faceClass;
    }

    public void setFaceClass(String faceClass) {
        this.faceClass = faceClass;
    }

    @Override
    public String toString() {
        return "FaceInfo{" +
                "picPath='" + picPath + '\'' +
                ", modelPath='" + modelPath + '\'' +
                ", faceUuid='" + faceUuid + '\'' +
                ", modelType=" + modelType +
                ", modelStatus=" + modelStatus +
                ", faceClass=" + faceClass +
                ", id=" + id +
                '}';
    }
}
