/*
 * Carries a handle id, nTypeYUV, dataId, nLen, nWidth, nHeight, nRotation and a
 * Recognition.FACE_COMPARE_RESULT object through a Parcel for an AIDL call. The layout matches the
 * build-model parameters, with FACE_COMPARE_RESULT in place of FACE_MODEL_DATA: seven ints (28
 * bytes), then the parcelable with its class name. The Parcel constructor, writeToParcel and
 * readFromParcel must keep that order together.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.smarteyes.smartdev.android.Recognition;

public class FrCertCompareParam implements Parcelable {
    private int handleId;
    private int nTypeYUV;
    private int dataId;
    private int nLen;
    private int nWidth;
    private int nHeight;
    private int nRotation;
    private Recognition.FACE_COMPARE_RESULT result;

    public int getHandleId() {
        return handleId;
    }

    public void setHandleId(int handleId) {
        this.handleId = handleId;
    }

    public int getnTypeYUV() {
        return nTypeYUV;
    }

    public void setnTypeYUV(int nTypeYUV) {
        this.nTypeYUV = nTypeYUV;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public int getnLen() {
        return nLen;
    }

    public void setnLen(int nLen) {
        this.nLen = nLen;
    }

    public int getnWidth() {
        return nWidth;
    }

    public void setnWidth(int nWidth) {
        this.nWidth = nWidth;
    }

    public int getnHeight() {
        return nHeight;
    }

    public void setnHeight(int nHeight) {
        this.nHeight = nHeight;
    }

    public int getnRotation() {
        return nRotation;
    }

    public void setnRotation(int nRotation) {
        this.nRotation = nRotation;
    }

    public Recognition.FACE_COMPARE_RESULT getResult() {
        return result;
    }

    public void setResult(Recognition.FACE_COMPARE_RESULT result) {
        this.result = result;
    }

    /**
     * This is the only constructor, so outside this package and its subclasses, instances come
     * from CREATOR.
     */
    protected FrCertCompareParam(Parcel in) {
        handleId = in.readInt();
        nTypeYUV = in.readInt();
        dataId = in.readInt();
        nLen = in.readInt();
        nWidth = in.readInt();
        nHeight = in.readInt();
        nRotation = in.readInt();
        // Uses the FACE_COMPARE_RESULT class loader to find the class named in the Parcel; a
        // result written as null reads back as null.
        result = in.readParcelable(Recognition.FACE_COMPARE_RESULT.class.getClassLoader());
    }

    public static final Creator<FrCertCompareParam> CREATOR = new Creator<FrCertCompareParam>() {
        @Override
        public FrCertCompareParam createFromParcel(Parcel in) {
            return new FrCertCompareParam(in);
        }

        @Override
        public FrCertCompareParam[] newArray(int size) {
            return new FrCertCompareParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(handleId);
        dest.writeInt(nTypeYUV);
        dest.writeInt(dataId);
        dest.writeInt(nLen);
        dest.writeInt(nWidth);
        dest.writeInt(nHeight);
        dest.writeInt(nRotation);
        // A null result is allowed and is written as a null marker.
        dest.writeParcelable(result,flags);

    }

    /**
     * Overwrites all eight fields and gives result a newly read object, as AIDL-generated code
     * does for out and inout parameters.
     */
    public void readFromParcel(Parcel dest) {
        handleId = dest.readInt();
        nTypeYUV = dest.readInt();
        dataId = dest.readInt();
        nLen = dest.readInt();
        nWidth = dest.readInt();
        nHeight = dest.readInt();
        nRotation = dest.readInt();
        result = dest.readParcelable(Recognition.FACE_COMPARE_RESULT.class.getClassLoader());
    }
}
