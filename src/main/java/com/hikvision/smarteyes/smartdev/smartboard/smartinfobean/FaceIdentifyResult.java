/*
 * Holds up to 30 identification matches for a face, along with a count and a timestamp. It is
 * built from JSON through Gson or from a binary record in which the count and timestamp come
 * before the match entries parsed by FaceIdentifyInfo.
 */
package com.hikvision.smarteyes.smartdev.smartboard.smartinfobean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hikvision.smarteyes.smartdev.smartboard.data.FaceIdentifyInfo;
import com.hikvision.smarteyes.utils.BytesUtils;

/**
 * Identify information
 */
public class FaceIdentifyResult extends BaseSmartInfo {
    /**
     * Maximum number of identify infos.
     */
    private final static int MAX_FACE_IDENTIFT_NUM = 30;
    /**
     * Number of identify infos.
     */
    private int num;
    /**
     * Face id.
     */
    private int faceId;
    /**
     * TimeStamp.
     */
    private int timeStamp;
    /**
     * Several facial images information.
     */
    private FaceIdentifyInfo[] infos;

    @Override
    public String toString() {


        // Prints only the first num entries, bounded by the array length, so a JSON-built object
        // with a null or short infos array does not fail here.
        StringBuilder sb = new StringBuilder(1024);
        int count = infos == null ? 0 : Math.min(num, infos.length);
        for (int i = 0; i < count; i++) {
            sb.append(infos[i]);
        }

        return "FaceIdentifyResult[(" + super.toString() +
                ")num = " + num +
                ",infos = " + sb.toString() +
                ",]";
    }

    public static FaceIdentifyResult createFormJsonStr(String jsonStr) {
        TypeToken<FaceIdentifyResult> type = new TypeToken<FaceIdentifyResult>() {
        };
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, type.getType());
    }

    public static FaceIdentifyResult createFormBuf(byte[] smartData, int offset) {
        FaceIdentifyResult faceIdentifyResult = new FaceIdentifyResult();
        faceIdentifyResult.dataType = 1;
        int count = BytesUtils.recvBufToInt2(smartData, offset, 4);
        // Clamps the count to 0 through 30, so 45 reads 30 entries and -3 reads none, which keeps
        // the loop inside the fixed array.
        faceIdentifyResult.num = Math.max(0, Math.min(count, MAX_FACE_IDENTIFT_NUM));
        offset += 4;
        faceIdentifyResult.timeStamp = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;
        // Always allocated at 30 slots; slots from num upward stay null.
        faceIdentifyResult.infos = new FaceIdentifyInfo[MAX_FACE_IDENTIFT_NUM];
        for (int i = 0; i < faceIdentifyResult.num; i++) {
            FaceIdentifyInfo info = FaceIdentifyInfo.createFormBuf(smartData, offset);
            // Entries are read at a 12-byte stride, so entry i starts 8 + 12 * i bytes past the
            // starting offset; FaceIdentifyInfo.createFormBuf decides how many bytes each read
            // uses.
            offset += 36 - 24;
            faceIdentifyResult.infos[i] = info;
        }
        return faceIdentifyResult;
    }


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public FaceIdentifyInfo[] getInfos() {
        return infos;
    }

    public void setInfos(FaceIdentifyInfo[] infos) {
        this.infos = infos;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }
}
