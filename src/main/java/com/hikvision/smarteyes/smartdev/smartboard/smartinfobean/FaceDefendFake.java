/*
 * Represents a liveness verdict for one face, parsed from JSON through Gson or from a 16-byte
 * binary record tagged as category 5.
 */
package com.hikvision.smarteyes.smartdev.smartboard.smartinfobean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hikvision.smarteyes.utils.BytesUtils;

/**
 * Defend fake information
 */
public class FaceDefendFake extends BaseSmartInfo {
    private int dataIdx;
    private int faceId;
    private int timeStamp;
    /**
     * Whether the face is real.
     */
    private boolean bTrue;

    /**
     * Prints dataIdx, faceId and the verdict after the base fields; timeStamp is not included.
     */
    @Override
    public String toString() {
        return "FaceDefendFake[(" + super.toString() +
                ")dataIdx = " + dataIdx +
                ",faceId = " + faceId +
                ",bTrue = " + bTrue +
                ",]";
    }

    public static FaceDefendFake createFormJsonStr(String jsonStr) {
        TypeToken<FaceDefendFake> type = new TypeToken<FaceDefendFake>() {
        };
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, type.getType());
    }

    /**
     * Reads four 4-byte ints from offset in the order dataIdx, faceId, verdict flag, timeStamp. In
     * the buffer the flag comes before the timestamp, the reverse of the field declarations. With
     * offset 40 the timestamp sits at bytes 52 to 55.
     */
    public static FaceDefendFake createFormBuf(byte[] smartData, int offset) {
        FaceDefendFake info = new FaceDefendFake();
        info.dataType = 5;
        info.dataIdx = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;
        info.faceId = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;
        int temp = BytesUtils.recvBufToInt2(smartData, offset, 4);
        // Only an exact 1 counts as real; 0, 2 or any other value gives false.
        info.bTrue = temp == 1;
        offset += 4;
        info.timeStamp = BytesUtils.recvBufToInt2(smartData, offset, 4);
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

    public boolean isbTrue() {
        return bTrue;
    }

    public void setbTrue(boolean bTrue) {
        this.bTrue = bTrue;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
