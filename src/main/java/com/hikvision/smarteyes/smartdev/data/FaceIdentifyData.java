/*
 * Holds the result of matching one face: the matched face id, its linked uuid, the similarity
 * score, the captured crop bitmap and optional attributes. All of these are set and read through
 * plain accessors with no checks.
 */
package com.hikvision.smarteyes.smartdev.data;

import android.graphics.Bitmap;

import com.hikvision.smarteyes.smartdev.smartboard.smartinfobean.FaceAttributes;

/**
 * @ClassName FaceIdentifyData
 * @Description: 人脸识别信息
 */
public class FaceIdentifyData {

    /**
     * faceId 识别人脸
     */
    private String faceId;
    /**
     * 人脸对应uid
     */
    private String thirdUuid;
    /**
     * sim 相似度
     */
    private float sim;

    /**
     * capBitmap 抓拍小图
     */
    private Bitmap capBitmap;


    /**
     * May stay null; toString then prints it as null.
     */
    private FaceAttributes faceAttributes;

    public String getFaceId() {
        return faceId;
    }

    public String getThirdUuid() {
        return thirdUuid;
    }

    public void setThirdUuid(String thirdUuid) {
        this.thirdUuid = thirdUuid;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public float getSim() {
        return sim;
    }

    public void setSim(float sim) {
        this.sim = sim;
    }

    public Bitmap getCapBitmap() {
        return capBitmap;
    }

    /**
     * Stores the Bitmap reference itself, so the caller and this object share one bitmap.
     */
    public void setCapBitmap(Bitmap capBitmap) {
        this.capBitmap = capBitmap;
    }

    public FaceAttributes getFaceAttributes() {
        return faceAttributes;
    }

    public void setFaceAttributes(FaceAttributes faceAttributes) {
        this.faceAttributes = faceAttributes;
    }

    /**
     * thirdUuid is not included in this string.
     */
    @Override
    public String toString() {
        return "FaceIdentifyData{" +
                "faceId='" + faceId + '\'' +
                ", sim=" + sim +
                ", capBitmap=" + capBitmap +
                ", faceAttributes=" + faceAttributes +
                '}';
    }
}
