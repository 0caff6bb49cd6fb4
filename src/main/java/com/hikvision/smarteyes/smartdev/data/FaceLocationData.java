/*
 * Wraps the array of face boxes for one frame. The setter keeps the caller's array itself, and
 * toString prints each element through FaceRectF.toString.
 */
package com.hikvision.smarteyes.smartdev.data;

import java.util.Arrays;

/**
 * @ClassName FaceLocationData
 * @Description: 人脸位置信息
 */
public class FaceLocationData {

    private FaceRectF[] faceRectFS;

    public FaceRectF[] getFaceRectFS() {
        return faceRectFS;
    }

    public void setFaceRectFS(FaceRectF[] faceRectFS) {
        this.faceRectFS = faceRectFS;
    }

    @Override
    public String toString() {
        return "FaceLocationData{" +
                "faceRectFS=" + Arrays.toString(faceRectFS) +
                '}';
    }
}
