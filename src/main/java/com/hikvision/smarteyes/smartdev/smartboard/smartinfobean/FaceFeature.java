/*
 * Holds a face modelling result tagged as category 4: an 80-byte picture header parsed by
 * FacePicHeader, followed by the raw model bytes that fill the rest of the buffer.
 */
package com.hikvision.smarteyes.smartdev.smartboard.smartinfobean;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hikvision.smarteyes.smartdev.smartboard.data.FacePicHeader;

/**
 * Model building information
 */
public class FaceFeature extends BaseSmartInfo {

    private FacePicHeader facePicHeader;
    /**
     * Face model data.
     */
    private byte[] faceModel;

    @Override
    public String toString() {
        return "FaceFeature[(" + super.toString() +
                ")facePicHeader = " + facePicHeader +
                ",faceModel = " + faceModel +
                ",]";
    }

    public static FaceFeature createFormJsonStr(String jsonStr) {
        TypeToken<FaceFeature> type = new TypeToken<FaceFeature>() {
        };
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, type.getType());
    }

    /**
     * The model is everything from the end of the header to the end of the array. A 600-byte
     * buffer with offset 20 gives a header at 20 to 99 and a 500-byte model copied from index 100.
     */
    public static FaceFeature createFormBuf(byte[] smartData, int offset) {
        FaceFeature faceFeature = new FaceFeature();
        faceFeature.dataType = 4;
        faceFeature.facePicHeader = FacePicHeader.createFormBuf(smartData, offset);
        offset += 80;
        int modelLen = smartData.length - offset;
        // An empty or too-short buffer leaves faceModel null rather than an empty array, so
        // callers must check for null.
        if (modelLen > 0) {
            faceFeature.faceModel = new byte[modelLen];
            System.arraycopy(smartData, offset, faceFeature.faceModel, 0, modelLen);
        } else {
            Log.i(TAG, "createFormBuf: model failed. len is 0.");
        }
        return faceFeature;
    }

    public FacePicHeader getFacePicHeader() {
        return facePicHeader;
    }

    public void setFacePicHeader(FacePicHeader facePicHeader) {
        this.facePicHeader = facePicHeader;
    }

    public byte[] getFaceModel() {
        return faceModel;
    }

    public void setFaceModel(byte[] faceModel) {
        this.faceModel = faceModel;
    }
}
