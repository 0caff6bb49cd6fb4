/*
 * Holds five facial landmark points (eyes, nose tip and mouth corners) for one face, together with
 * its index, id and timestamp. It is built from JSON through Gson or from a 52-byte binary record
 * tagged as category 9. The buffer factory reads three ints followed by ten floats and pairs the
 * floats into the x and y of each PointF, in the order the layout comment gives.
 */
package com.hikvision.smarteyes.smartdev.smartboard.smartinfobean;

import android.graphics.PointF;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hikvision.smarteyes.utils.BytesUtils;

/**
 * Build key point forms
 */
public class FaceKeyPointInfo extends BaseSmartInfo {

    private final static int MAX_FACE_VCA_RECT_NUM = 100;

    /**
     * Data index number.
     */
    private int dataIdx;
    /**
     * Face id.
     */
    private int faceId;

    private int timeStamp;

    /**
     * Left eye key points coordinates.
     */
    private PointF leftEye;
    /**
     * Right eye key points coordinates.
     */
    private PointF rightEye;
    /**
     * Nose tip key points coordinates.
     */
    private PointF noseTip;
    /**
     * Left mouth key points coordinates.
     */
    private PointF leftMouth;
    /**
     * Right mouth key points coordinates.
     */
    private PointF rightMouth;

    @Override
    public String toString() {
        // The base fields come first, with no separator before dataIdx, and each PointF prints
        // through its own toString.
        return "FaceKeyPointInfo{" +
                super.toString() +
                "dataIdx=" + dataIdx +
                ", faceId=" + faceId +
                ", timeStamp=" + timeStamp +
                ", leftEye=" + leftEye +
                ", rightEye=" + rightEye +
                ", noseTip=" + noseTip +
                ", leftMouth=" + leftMouth +
                ", rightMouth=" + rightMouth +
                '}';
    }

    /**
     * Gson fills each PointF from a JSON object by its x and y field names. A missing point leaves
     * that field null, unlike the buffer path, which always creates all five.
     */
    public static FaceKeyPointInfo createFormJsonStr(String jsonStr) {
        TypeToken<FaceKeyPointInfo> type = new TypeToken<FaceKeyPointInfo>() {
        };
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, type.getType());
    }

    /**
     * Layout from offset:
     * [0-3]:数据索引
     * [4-7]:人脸ID
     * [8-11]:时间戳
     * [12-15]左眼X
     * [16-19]左眼Y
     * [20-23]右眼X
     * [24-27]右眼Y
     * [28-31]鼻尖X
     * [32-35]鼻尖Y
     * [36-39]左嘴X
     * [40-43]左嘴Y
     * [44-47]右嘴X
     * [48-51]右嘴Y
     */
    public static FaceKeyPointInfo createFormBuf(byte[] smartData, int offset) {
        // Category 9 matches the key points entry in the base class code list; smartData is not
        // stored.
        FaceKeyPointInfo info = new FaceKeyPointInfo();
        info.dataType = 9;
        info.dataIdx = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;
        info.faceId = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;
        info.timeStamp = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;

        // Allocated up front so each coordinate can be assigned directly into its point, which
        // also makes all five non-null on return.
        info.leftEye = new PointF();
        info.rightEye = new PointF();
        info.noseTip = new PointF();
        info.leftMouth = new PointF();
        info.rightMouth = new PointF();


        // Coordinates come from BytesUtils.recvBufToFloat over 4 bytes each. For offset 0 the left
        // eye is at bytes 12 to 19 and the right mouth y at 48 to 51, so the record spans offset
        // through offset + 51.
        info.leftEye.x = BytesUtils.recvBufToFloat(smartData, offset, 4);
        offset += 4;
        info.leftEye.y = BytesUtils.recvBufToFloat(smartData, offset, 4);
        offset += 4;

        info.rightEye.x = BytesUtils.recvBufToFloat(smartData, offset, 4);
        offset += 4;
        info.rightEye.y = BytesUtils.recvBufToFloat(smartData, offset, 4);
        offset += 4;

        info.noseTip.x = BytesUtils.recvBufToFloat(smartData, offset, 4);
        offset += 4;
        info.noseTip.y = BytesUtils.recvBufToFloat(smartData, offset, 4);
        offset += 4;

        info.leftMouth.x = BytesUtils.recvBufToFloat(smartData, offset, 4);
        offset += 4;
        info.leftMouth.y = BytesUtils.recvBufToFloat(smartData, offset, 4);
        offset += 4;

        info.rightMouth.x = BytesUtils.recvBufToFloat(smartData, offset, 4);
        offset += 4;
        // The offset is not advanced after the final read, since the method returns no end
        // position.
        info.rightMouth.y = BytesUtils.recvBufToFloat(smartData, offset, 4);

        return info;
    }

    public int getDataIdx() {
        return dataIdx;
    }

    public void setDataIdx(int dataIdx) {
        this.dataIdx = dataIdx;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public PointF getLeftEye() {
        return leftEye;
    }

    public void setLeftEye(PointF leftEye) {
        this.leftEye = leftEye;
    }

    public PointF getRightEye() {
        return rightEye;
    }

    public void setRightEye(PointF rightEye) {
        this.rightEye = rightEye;
    }

    public PointF getNoseTip() {
        return noseTip;
    }

    public void setNoseTip(PointF noseTip) {
        this.noseTip = noseTip;
    }

    public PointF getLeftMouth() {
        return leftMouth;
    }

    public void setLeftMouth(PointF leftMouth) {
        this.leftMouth = leftMouth;
    }

    public PointF getRightMouth() {
        return rightMouth;
    }

    public void setRightMouth(PointF rightMouth) {
        this.rightMouth = rightMouth;
    }
}
