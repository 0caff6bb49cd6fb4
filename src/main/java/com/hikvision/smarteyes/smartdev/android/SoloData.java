/*
 * Mutable record bundling a rect id, a mode, a status, a generated face id string, a similarity
 * value, another uuid string and a list of rectangle entries. Each field has a plain getter and
 * setter, with no validation and no defaults beyond Java's zero and null.
 */
package com.hikvision.smarteyes.smartdev.android;

import java.util.List;

/**
 * record data about business
 */
public class SoloData {
    private int rectId;

    private int mode;

    private int status;

    /**
     * face id that has generate
     */
    private String faceId;

    /**
     * similar value between face id and compare data
     */
    private  float sim;

    private String thirdUuid;

    private List<FACE_RECT_KEYLANDMARK_DATA.RectData> list;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getRectId() {
        return rectId;
    }

    public void setRectId(int rectId) {
        this.rectId = rectId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFaceId() {
        return faceId;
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

    public String getThirdUuid() {
        return thirdUuid;
    }

    public void setThirdUuid(String thirdUuid) {
        this.thirdUuid = thirdUuid;
    }

    public List<FACE_RECT_KEYLANDMARK_DATA.RectData> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getList.
     */
    public void setList(List<FACE_RECT_KEYLANDMARK_DATA.RectData> list) {
        this.list = list;
    }
}
