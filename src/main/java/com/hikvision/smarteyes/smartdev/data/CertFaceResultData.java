package com.hikvision.smarteyes.smartdev.data;

import android.graphics.Bitmap;

import com.hikvision.smarteyes.certface.Record;

/**
 * The result of comparing a face with an ID card's photo: similarity, error code, the card and the
 * captured face.
 */
public class CertFaceResultData {
    private float sim;
    private int errCode;
    private Record mRecord;
    private Bitmap capBitmap;

    public float getSim() {
        return sim;
    }

    public void setSim(float sim) {
        this.sim = sim;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public Record getmRecord() {
        return mRecord;
    }

    public void setmRecord(Record mRecord) {
        this.mRecord = mRecord;
    }

    public Bitmap getCapBitmap() {
        return capBitmap;
    }

    public void setCapBitmap(Bitmap capBitmap) {
        this.capBitmap = capBitmap;
    }
}
