/*
 * Mutable holder for SDK options: a face library limit defaulting to 50000 and two flags, smart
 * light and face picture saving, both off by default; toString prints the limit and the smart
 * light flag.
 */
package com.hikvision.smarteyes.smartdev.data;

/**
 * SDK 配置类
 */
public class SdkConfig {

    /**
     * The setter accepts any int without checking its range.
     */
    private int maxFaceLibLimit = 50000;
    private boolean isSmartLight = false;  //是否支持智光
    private boolean isSaveFacePic = false; //保存人脸照片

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

    public boolean isSaveFacePic() {
        return isSaveFacePic;
    }

    public void setSaveFacePic(boolean faceSavePic) {
        isSaveFacePic = faceSavePic;
    }

    @Override
    public String toString() {
        return "SdkConfig{" +
                "maxFaceLibLimit=" + maxFaceLibLimit +
                ", isSmartLight=" + isSmartLight +
                '}';
    }
}
