/*
 * Holds one face-build result, made of a picture path, a face UUID and an error code, with
 * getters, setters and a toString that prints all three.
 */
package com.hikvision.smarteyes.facelib;

public class FaceBuildBean {
    private String picPath;
    private String faceUuid;
    private int errCode;

    /**
     * The two strings are wrapped in single quotes, so a null field prints as 'null' inside
     * quotes.
     */
    @Override
    public String toString() {
        return "FaceBuildBean{" +
                "picPath='" + picPath + '\'' +
                ", faceUuid='" + faceUuid + '\'' +
                ", errCode=" + errCode +
                '}';
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getFaceUuid() {
        return faceUuid;
    }

    public void setFaceUuid(String faceUuid) {
        this.faceUuid = faceUuid;
    }
}
