/*
 * Base holder for a face record whose picture and feature bytes are kept in memory. Its
 * ContentValues conversion methods return null unless a subclass overrides them. A helper maps
 * Java type names to SQLite column types.
 */
package com.hikvision.smarteyes.facelib;

import android.content.ContentValues;
import android.graphics.Bitmap;

import com.hikvision.smarteyes.utils.PicUtils;

public class FaceInfoBase {
    private String picPath;
    private byte[] picData; //图片
    private byte[] modelData; //特征
    private int modelType;
    private int id = -1; // -1表示主键没有有效值

    public FaceInfoBase() {
    }

    /**
     * Matches int and float exactly and the others by suffix. "java.lang.String" ends with String
     * and gives TEXT, and "[B", the JVM name of byte[], gives BLOB. long, double and any other
     * name give null. str must be non-null.
     */
    public String getFieldDBdesc(String str) {
        if (str.equals("int")) {
            return "INTEGER";
        } else if (str.equals("float")) {
            return "FLOAT";
        } else if (str.endsWith("String")) {
            return "TEXT";
        } else if (str.endsWith("[B")) {
            return "BLOB";
        } else {
            return null;
        }
    }

    /**
     * Decoding is done by PicUtils. picData is whatever was last set and may still be null.
     */
    public Bitmap getPicBitmap() {
        return PicUtils.getBmpByBytes(picData);
    }

    public FaceInfoBase readCv2Value(ContentValues cv) {
        return null;
    }
    public FaceInfoBase createNewObjFromCv(ContentValues cv) {
        return null;
    }
    public ContentValues readValue2Cv() {
        return null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    /**
     * setSeq/getSeq and setId/getId all use the same id field, so seq and id are always the same
     * value.
     */
    public void setSeq(int seq) {
        this.id = seq;
    }

    public int getSeq() {
        return id;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    /**
     * Prints array lengths rather than contents, and "null" for an array that was never set.
     */
    @Override
    public String toString() {
        return "FaceInfoBase{" +
                "picData len =" + (picData == null ? "null" : String.valueOf(picData.length)) +
                "picPath =" + picPath +
                ", modelData len =" + (modelData == null ? "null" : String.valueOf(modelData.length)) +
                ", modelType=" + modelType +
                ", id=" + id +
                '}';
    }
}
