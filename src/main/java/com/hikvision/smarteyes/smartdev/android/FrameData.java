package com.hikvision.smarteyes.smartdev.android;

/**
 * One camera frame for the face service: YUV 4:2:0 data, its size and rotation.
 */
public class FrameData {
    private byte[] yuvData;
    private int dataWidth;
    private int dataHeight;
    private int rotation;

    public byte[] getYuvData() {
        return yuvData;
    }

    public void setYuvData(byte[] yuvData) {
        this.yuvData = yuvData;
    }

    public int getDataWidth() {
        return dataWidth;
    }

    public void setDataWidth(int dataWidth) {
        this.dataWidth = dataWidth;
    }

    public int getDataHeight() {
        return dataHeight;
    }

    public void setDataHeight(int dataHeight) {
        this.dataHeight = dataHeight;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
