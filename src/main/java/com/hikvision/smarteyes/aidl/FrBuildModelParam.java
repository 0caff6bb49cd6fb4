/*
 * Carries a handle id, nTypeYUV, dataId, nLen, nWidth, nHeight, nRotation and a
 * Recognition.FACE_MODEL_DATA object through a Parcel for an AIDL call. The seven ints take 4
 * bytes each, 28 bytes in all, followed by the parcelable with its class name. The Parcel
 * constructor and readFromParcel read in that same order. Changing one of the three methods
 * without the other two shifts every later field. For example, dropping nRotation on the write
 * side would make the reader take the start of the parcelable as nRotation.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.smarteyes.smartdev.android.Recognition;

public class FrBuildModelParam implements Parcelable {
    private int handleId;
    private int nTypeYUV;
    private int dataId;
    private int nLen;
    private int nWidth;
    private int nHeight;
    private int nRotation;
    private Recognition.FACE_MODEL_DATA outData;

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

    public Recognition.FACE_MODEL_DATA getOutData() {
        return outData;
    }

    public void setOutData(Recognition.FACE_MODEL_DATA outData) {
        this.outData = outData;
    }

    /**
     * Reads in the same order as writeToParcel: seven ints, then the parcelable, found through the
     * FACE_MODEL_DATA class loader.
     */
    protected FrBuildModelParam(Parcel in) {
        handleId = in.readInt();
        nTypeYUV = in.readInt();
        dataId = in.readInt();
        nLen = in.readInt();
        nWidth = in.readInt();
        nHeight = in.readInt();
        nRotation = in.readInt();
        outData = in.readParcelable(Recognition.FACE_MODEL_DATA.class.getClassLoader());
    }

    public static final Creator<FrBuildModelParam> CREATOR = new Creator<FrBuildModelParam>() {
        @Override
        public FrBuildModelParam createFromParcel(Parcel in) {
            return new FrBuildModelParam(in);
        }

        @Override
        public FrBuildModelParam[] newArray(int size) {
            return new FrBuildModelParam[size];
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
        // A null outData is allowed; it is written as a null marker and reads back as null.
        dest.writeParcelable(outData,flags);

    }

    /**
     * Overwrites every field of this instance, replacing outData with a newly read object.
     */
    public void readFromParcel(Parcel dest) {
        handleId = dest.readInt();
        nTypeYUV = dest.readInt();
        dataId = dest.readInt();
        nLen = dest.readInt();
        nWidth = dest.readInt();
        nHeight = dest.readInt();
        nRotation = dest.readInt();
        outData = dest.readParcelable(Recognition.FACE_MODEL_DATA.class.getClassLoader());
    }

    /**
     * Lists each field for logging; outData appears through its own toString, or as null.
     */
    @Override
    public String toString() {
        return "FrBuildModelParam{" +
                "handleId=" + handleId +
                ", nTypeYUV=" + nTypeYUV +
                ", dataId=" + dataId +
                ", nLen=" + nLen +
                ", nWidth=" + nWidth +
                ", nHeight=" + nHeight +
                ", nRotation=" + nRotation +
                ", outData=" + outData +
                '}';
    }
}
