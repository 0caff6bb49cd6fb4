/*
 * Carries six ints through a Parcel for an AIDL call: handleId, nTypeYUV, dataId, nLen, nWidth and
 * nHeight. Unlike the similar build-model parameters it has no nRotation and no output object, so
 * its Parcel form is exactly six ints, or 24 bytes. The Parcel constructor, writeToParcel and
 * readFromParcel must use the same order.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class FrCertBuildModelParam implements Parcelable {
    private int handleId;
    private int nTypeYUV;
    private int dataId;
    private int nLen;
    private int nWidth;
    private int nHeight;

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

    /**
     * This is the only constructor, so outside this package and its subclasses, instances come
     * only from CREATOR.
     */
    protected FrCertBuildModelParam(Parcel in) {
        handleId = in.readInt();
        nTypeYUV = in.readInt();
        dataId = in.readInt();
        nLen = in.readInt();
        nWidth = in.readInt();
        nHeight = in.readInt();
    }

    public static final Creator<FrCertBuildModelParam> CREATOR = new Creator<FrCertBuildModelParam>() {
        @Override
        public FrCertBuildModelParam createFromParcel(Parcel in) {
            return new FrCertBuildModelParam(in);
        }

        @Override
        public FrCertBuildModelParam[] newArray(int size) {
            return new FrCertBuildModelParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here fixes the read order: handleId first and nHeight last.
        dest.writeInt(handleId);
        dest.writeInt(nTypeYUV);
        dest.writeInt(dataId);
        dest.writeInt(nLen);
        dest.writeInt(nWidth);
        dest.writeInt(nHeight);
    }

    /**
     * Refills this instance in place, as AIDL-generated code does for out and inout parameters,
     * reading the same six ints in the same order.
     */
    public void readFromParcel(Parcel dest) {
        handleId = dest.readInt();
        nTypeYUV = dest.readInt();
        dataId = dest.readInt();
        nLen = dest.readInt();
        nWidth = dest.readInt();
        nHeight = dest.readInt();
    }

}
