/*
 * Carries a handle id, a rect index and a Recognition.FACE_MODEL_DATA object through a Parcel for
 * an AIDL call. The write path and both read paths use the order int, int, parcelable, and must
 * change together.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.smarteyes.smartdev.android.Recognition;

public class FrBuildModel2Param implements Parcelable {
    private int handleId;
    private int rectIndex;
    private Recognition.FACE_MODEL_DATA outData;

    public int getHandleId() {
        return handleId;
    }

    public void setHandleId(int handleId) {
        this.handleId = handleId;
    }

    public int getRectIndex() {
        return rectIndex;
    }

    public void setRectIndex(int rectIndex) {
        this.rectIndex = rectIndex;
    }

    public Recognition.FACE_MODEL_DATA getOutData() {
        return outData;
    }

    public void setOutData(Recognition.FACE_MODEL_DATA outData) {
        this.outData = outData;
    }

    protected FrBuildModel2Param(Parcel in) {
        handleId = in.readInt();
        rectIndex = in.readInt();
        // The FACE_MODEL_DATA class loader lets the Parcel find the class named in the stream. An
        // outData written as null comes back as null.
        outData = in.readParcelable(Recognition.FACE_MODEL_DATA.class.getClassLoader());
    }

    public static final Creator<FrBuildModel2Param> CREATOR = new Creator<FrBuildModel2Param>() {
        @Override
        public FrBuildModel2Param createFromParcel(Parcel in) {
            return new FrBuildModel2Param(in);
        }

        @Override
        public FrBuildModel2Param[] newArray(int size) {
            return new FrBuildModel2Param[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(handleId);
        dest.writeInt(rectIndex);
        dest.writeParcelable(outData,flags);
    }

    /**
     * Replaces outData with a newly read object rather than filling the existing one.
     */
    public void readFromParcel(Parcel dest) {
        handleId = dest.readInt();
        rectIndex = dest.readInt();
        outData = dest.readParcelable(Recognition.FACE_MODEL_DATA.class.getClassLoader());
    }
}
