/*
 * Parses four fixed-width version strings from a received buffer into a plain holder.
 * createFromBuf is the only parsing path, and the strings sit at fixed offsets with reserved gaps
 * between them.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

import com.hikvision.smarteyes.utils.BytesUtils;

/**
 * 模块软件版本信息
 */
public class SmartBoardInfo {

    private String appVersion;     //app版本
    private String dspVersion;     //dsp版本
    private String bspVersion;     //bsp版本
    private String camVersion;     //cam版本


    public SmartBoardInfo() {
    }

    @Override
    public String toString() {
        return "SmartBoardInfo" + "[appVersion = " + appVersion
                + ",dspVersion = " + dspVersion
                + ",bspVersion = " + bspVersion
                + ",camVersion = " + camVersion
                + ",]";
    }

    /**
     * With offset 0, appVersion comes from bytes 0 to 63, dspVersion from 320 to 383 after a
     * 256-byte gap, bspVersion from 688 to 751 after a further 48 + 256 bytes, and camVersion from
     * 1008.
     */
    public static SmartBoardInfo createFromBuf(byte[] bytes, int offset) {
        SmartBoardInfo info = new SmartBoardInfo();
        info.appVersion = BytesUtils.recvBufToString(bytes, offset, 64);
        offset += 64 + 256;
        info.dspVersion = BytesUtils.recvBufToString(bytes, offset, 64);
        offset += 64 + 48 + 256;
        info.bspVersion = BytesUtils.recvBufToString(bytes, offset, 64);
        offset += 64 + 256;
        // camVersion is read only when the buffer extends past the advanced offset, for example
        // past byte 1008 with offset 0; shorter buffers leave it null.
        if (bytes.length > offset) {
            info.camVersion = BytesUtils.recvBufToString(bytes, offset, 64);
        }
        return info;
    }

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
}
