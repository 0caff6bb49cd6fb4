/*
 * Builds a list of face rectangles either from JSON via Gson or from a binary buffer. The buffer
 * holds a count and a timestamp, then that many 20-byte DspPositionInfo records.
 */
package com.hikvision.smarteyes.smartdev.smartboard.smartinfobean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hikvision.smarteyes.smartdev.smartboard.data.DspPositionInfo;
import com.hikvision.smarteyes.utils.BytesUtils;

import java.lang.reflect.Type;
import java.util.Arrays;

public class FacePositionInfo extends BaseSmartInfo {

    private static final int MAX_FACE_VCA_RECT_NUM = 100;
    private int num;
    private int timeStamp;
    private DspPositionInfo[] positionInfos;

    @Override
    public String toString() {
        return "FacePositionInfo{" +
                super.toString() +
                "num=" + num +
                ", timeStamp=" + timeStamp +
                ", positionInfos=" + Arrays.toString(positionInfos) +
                '}';
    }

    /**
     * Gson fills the fields by their names from the JSON text, and the TypeToken only supplies the
     * target type.
     */
    public static FacePositionInfo createFormJsonStr(String str) {
        Gson gson = new Gson();
        Type jsonType = new TypeToken<FacePositionInfo>() {
        }.getType();
        FacePositionInfo result = gson.fromJson(str, jsonType);
        return result;
    }

    /**
     * Layout from offset: the count is at +0, the timestamp at +4 and record i at +8+20i. The
     * count is capped at 100, so at most 2000 bytes of records are read, and a zero or negative
     * count reads none. The result is tagged as type 8.
     */
    public static FacePositionInfo createFormBuf(byte[] bytes, int offset){
        FacePositionInfo vcaInfo = new FacePositionInfo();
        vcaInfo.dataType = 8;
        int dataOffset = offset;
        vcaInfo.num = Math.min(BytesUtils.recvBufToInt2(bytes, dataOffset, 4), MAX_FACE_VCA_RECT_NUM);
        dataOffset += 4;
        vcaInfo.timeStamp = BytesUtils.recvBufToInt2(bytes, dataOffset, 4);
        dataOffset += 4;
        // Always has 100 slots. Entries at index num and above stay null, and toString prints them
        // as null.
        vcaInfo.positionInfos = new DspPositionInfo[MAX_FACE_VCA_RECT_NUM];
        for (int i = 0; i < vcaInfo.num; i++) {
            vcaInfo.positionInfos[i] = DspPositionInfo.createFormBuf(bytes,dataOffset);
            dataOffset += 20;
        }
        return vcaInfo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public DspPositionInfo[] getPositionInfos() {
        return positionInfos;
    }

    public void setPositionInfos(DspPositionInfo[] positionInfos) {
        this.positionInfos = positionInfos;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
