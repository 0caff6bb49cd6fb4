/*
 * Describes one raw image frame by its bytes, size, rotation and data type, and checkData
 * validates these together before the frame is used.
 */
package com.hikvision.smarteyes.smartdev.data;

import java.util.Arrays;

/**
 * @ClassName FaceOriginData
 * @Description: 人脸原始数据
 */
public class FaceOriginData {

    /***
     * 数据宽
     */
    private int dataWidth;

    /***
     * 数据高
     */
    private int dataHight;


    private byte[] picData;

    /***
     * 角度
     */
    private int rotation;

    /***
     * 数据类型
     */
    private int dataType;

    public byte[] getPicData() {
        return picData;
    }

    public void setPicData(byte[] picData) {
        this.picData = picData;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getDataWidth() {
        return dataWidth;
    }

    public void setDataWidth(int dataWidth) {
        this.dataWidth = dataWidth;
    }

    public int getDataHight() {
        return dataHight;
    }

    public void setDataHight(int dataHight) {
        this.dataHight = dataHight;
    }

    @Override
    public String toString() {
        return "FaceOriginData{" +
                "picData=" + Arrays.toString(picData) +
                ", rotation=" + rotation +
                ", dataType=" + dataType +
                ", dataWidth=" + dataWidth +
                ", dataHight=" + dataHight +
                '}';
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }


    /**
     * Checks in order and returns the first failing code, or 1 when everything passes. Width and
     * height must be even and within 64 to 1920, dataType must be 2 or 3, and rotation must be 0,
     * 90, 180 or 270.
     */
    public int checkData() {
        if (null == picData) {
            return 1220;
        }

        if (dataHight > 1920 || dataWidth > 1920 || dataHight < 64 || dataWidth < 64) {
            return 1221;
        }

        if (dataHight % 2 != 0 || dataWidth % 2 != 0) {
            return 1226;
        }

        if (dataType != 2 && dataType != 3) {
            return 1222;
        }

        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            return 1223;
        }

        // The buffer must hold 1.5 bytes per pixel, give or take 2 bytes. For 640 by 480 that is
        // 460800, so lengths from 460798 to 460802 pass. The size check above caps width times
        // height at 3686400, so the int product cannot overflow.
        if (Math.abs(picData.length - dataWidth * dataHight * 1.5) > 2) {
            return 1224;
        }

        return 1;
    }

}
