/*
 * Holds the face detection and recognition settings as plain fields with accessors, and
 * configCheck validates them as a set before use. The checks run in a fixed order and the first
 * failure returns its code, so a config with several bad values reports only the earliest one; 0
 * means every check passed. configCheck also rewrites nDecType in one case. setDetectRect stores
 * the rectangle without checking it, which leaves every range check on it to configCheck.
 */
package com.hikvision.smarteyes.smartdev.data;

import android.graphics.Rect;
import android.util.Log;

/**
 * @ClassName FaceConfig
 * @Description: 人脸配置信息
 */
public class FaceConfig {

    /***
     * 检测区域
     */
    private Rect detectRect;
    /***
     * 人脸识别的阈值
     */
    private float faceSim;

    /***
     * 清晰度的阈值
     */

    private float faceScore;

    /***
     * 活体检测阈值
     */
    private float liveThreshold;

    /***
     *瞳距
     */
    private int eyeDistance;

    /***
     * 人脸检测清晰度类型
     */
    private int nDecType;

    /***
     * 人脸选取类型
     */
    private int nFaceSelectType;

    /***
     * 是否陌生人抓拍识别
     */
    private boolean isRecogCapture = false;
    /***
     * 是否判断为陌生人即开始报警
     */
    private boolean isAlarmStrange = false;

    /***
     * 是否开启人脸属性检测
     */
    private boolean isAttr = false;

    /***
     * 陌生人重复抓拍时间间隔 单位 s
     */
    private int recogInterval = 0;

    /***
     * 最大人脸库上限
     */
    private int maxFaceLibLimit = 50000;

    private boolean isSmartLight = false;

    /***
     * 是否保存人脸抠图
     */
    private boolean isSaveFacePic = false;

    public boolean isSaveFacePic() {
        return isSaveFacePic;
    }

    public void setSaveFacePic(boolean saveFacePic) {
        isSaveFacePic = saveFacePic;
    }

    public boolean isSmartLight() {
        return isSmartLight;
    }

    public void setSmartLight(boolean smartLight) {
        isSmartLight = smartLight;
    }

    public int getMaxFaceLibLimit() {
        return maxFaceLibLimit;
    }

    public void setMaxFaceLibLimit(int maxFaceLibLimit) {
        this.maxFaceLibLimit = maxFaceLibLimit;
    }

    public float getFaceSim() {
        return faceSim;
    }

    public void setFaceSim(float faceSim) {
        this.faceSim = faceSim;
    }

    public float getFaceScore() {
        return faceScore;
    }

    public void setFaceScore(float faceScore) {
        this.faceScore = faceScore;
    }

    public float getLiveThreshold() {
        return liveThreshold;
    }

    public void setLiveThreshold(float liveThreshold) {
        this.liveThreshold = liveThreshold;
    }

    public int getEyeDistance() {
        return eyeDistance;
    }

    public void setEyeDistance(int eyeDistance) {
        this.eyeDistance = eyeDistance;
    }

    public int getnDecType() {
        return nDecType;
    }

    public void setnDecType(int nDecType) {
        this.nDecType = nDecType;
    }

    public int getnFaceSelectType() {
        return nFaceSelectType;
    }

    public void setnFaceSelectType(int nFaceSelectType) {
        this.nFaceSelectType = nFaceSelectType;
    }

    public boolean isRecogCapture() {
        return isRecogCapture;
    }

    public boolean isAttr() {
        return isAttr;
    }

    public void setAttr(boolean attr) {
        isAttr = attr;
    }

    public void setRecogCapture(boolean recogCapture) {
        isRecogCapture = recogCapture;
    }


    public boolean isAlarmStrange() {
        return isAlarmStrange;
    }

    public void setAlarmStrange(boolean alarmStrange) {
        isAlarmStrange = alarmStrange;
    }

    public int getRecogInterval() {
        return recogInterval;
    }

    public void setRecogInterval(int recogInterval) {
        this.recogInterval = recogInterval;
    }

    /**
     * Inclusive ranges: faceSim 0.5 to 1, faceScore 0.2 to 1 or exactly 0, liveThreshold 0 to 1,
     * eyeDistance 0 to 255, nFaceSelectType 0, 1 or 3, recogInterval 0 to 3600. algoType only
     * changes the size limits of the detection area.
     */
    public int configCheck(int algoType) {

        if (getFaceSim() < 0.5 || getFaceSim() > 1) {  //参数检验
            return 1210;
        }

        // A faceScore of 0 passes as its own case, so 0.1 fails with 1211 while 0 passes.
        if ((getFaceScore() < 0.2 || getFaceScore() > 1) && getFaceScore() != 0) {
            return 1211;
        }

        if (getLiveThreshold() < 0.0f || getLiveThreshold() > 1.0f) {
            return 1212;
        }

        if (getEyeDistance() < 0 || getEyeDistance() > 255) {
            return 1213;
        }

        if (getnFaceSelectType() != 0 && getnFaceSelectType() != 1 && getnFaceSelectType() != 3) {
            return 1215;
        }

        if (getRecogInterval() < 0 || getRecogInterval() > 3600) {  //陌生人频率限制1小时
            return 1218;
        }

        // Runs only after every scalar check has passed and changes the stored field, so
        // getnDecType can return 1 after a check even though 2 was set.
        if ((nDecType == 2 && (isRecogCapture || isAlarmStrange))) {
            //开启陌生人抓拍或报警时，清晰度类型2调整为1
            nDecType = 1;
        }


        // A null rectangle skips every area check, and the config passes.
        if (detectRect != null) {
            Log.e("detectRect", "detectRect.top =" + detectRect.top + " detectRect.left = " + detectRect.left + " detectRect.right = " + detectRect.right + "detectRect.bottom = " + detectRect.bottom);

            // Each edge must lie within 0 to 1920.
            if (detectRect.top < 0
                    || detectRect.left < 0
                    || detectRect.right < 0
                    || detectRect.bottom < 0
                    || detectRect.top > 1920
                    || detectRect.left > 1920
                    || detectRect.right > 1920
                    || detectRect.bottom > 1920) {
                return 1216;
            }

            // Rejects a box whose right and bottom edges are both above 1080, such as
            // (0,0,1200,1200). The box (0,0,1080,1920) passes this line because its right edge is
            // not above 1080.
            if (detectRect.right > 1080 && detectRect.bottom > 1080) {
                return 1216;
            }


            // A box with left above right, or top above bottom, gives a negative size, and both
            // cases below reject it.
            int detWidth = detectRect.right - detectRect.left;
            int detHight = detectRect.bottom - detectRect.top;

            switch (algoType) {
                case 1:  //算法类型1允许较小的检测区域
                    if (detWidth < 64 || detHight < 64) {
                        return 1216;
                    }
                    break;
                // The box (0,0,1080,1920) fails here because its height of 1920 exceeds 1080, yet
                // it passes for algoType 1, which sets no upper limit. The box (100,100,500,500),
                // 400 by 400, passes both cases.
                default:
                    if (detWidth < 300 || detHight < 300 || detHight > 1080) {
                        return 1216;
                    }
                    break;

            }
        }

        return 0;
    }

    public Rect getDetectRect() {
        return detectRect;
    }

    /**
     * Always returns 0. The Rect is kept as given, so later changes the caller makes to that
     * object show up here.
     */
    public int setDetectRect(Rect detectRect) {
        this.detectRect = detectRect;
        return 0;
    }

    @Override
    public String toString() {
        return "FaceConfig{" +
                "detectRect=" + detectRect +
                ", faceSim=" + faceSim +
                ", faceScore=" + faceScore +
                ", liveThreshold=" + liveThreshold +
                ", eyeDistance=" + eyeDistance +
                ", nFaceSelectType=" + nFaceSelectType +
                ", isRecogCapture=" + isRecogCapture +
                ", isAlarmStrange=" + isAlarmStrange +
                ", recogInterval=" + recogInterval +
                '}';
    }
}
