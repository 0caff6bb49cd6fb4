/*
 * Plain holder for app, DSP, BSP, camera and SDK version strings plus an SDK password string, all
 * null until set.
 */
package com.hikvision.smarteyes.smartdev.data;

public class SmartVersionInfo {

    private String appVersion;
    private String dspVersion;
    private String bspVersion;
    private String camVersion;
    private String sdkVersion;
    private String sdkPw;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDspVersion() {
        return dspVersion;
    }

    public void setDspVersion(String dspVersion) {
        this.dspVersion = dspVersion;
    }

    public String getBspVersion() {
        return bspVersion;
    }

    public void setBspVersion(String bspVersion) {
        this.bspVersion = bspVersion;
    }

    public String getCamVersion() {
        return camVersion;
    }

    public void setCamVersion(String camVersion) {
        this.camVersion = camVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSdkPw() {
        return sdkPw;
    }

    public void setSdkPw(String sdkPw) {
        this.sdkPw = sdkPw;
    }

    /**
     * Prints the SDK, app, DSP and BSP versions only; the camera version and sdkPw are left out of
     * the text.
     */
    public String toString() {
        return "SmartVersionInfo[sdkVersion = " + sdkVersion + ",appVersion = " + appVersion + ",dspVersion = " + dspVersion + ",bspVersion = " + bspVersion + ",]";
    }
}
