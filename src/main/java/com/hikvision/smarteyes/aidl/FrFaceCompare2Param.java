/*
 * Carries a handle id and a Recognition.FACE_COMPARE_RESULT object through a Parcel for an AIDL
 * call, written as one int followed by the parcelable with its class name.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.smarteyes.smartdev.android.Recognition;

public class FrFaceCompare2Param implements Parcelable {

    private int handleId;
    private Recognition.FACE_COMPARE_RESULT result;

    public int getHandleId() {
        return handleId;
    }

    public void setHandleId(int handleId) {
        this.handleId = handleId;
    }

    public Recognition.FACE_COMPARE_RESULT getResult() {
        return result;
    }

    public void setResult(Recognition.FACE_COMPARE_RESULT result) {
        this.result = result;
    }

    /**
     * Reads in write order, int then parcelable; the FACE_COMPARE_RESULT class loader resolves the
     * stored class name.
     */
    protected FrFaceCompare2Param(Parcel in) {
        handleId = in.readInt();
        result = in.readParcelable(Recognition.FACE_COMPARE_RESULT.class.getClassLoader());
    }

    public static final Creator<FrFaceCompare2Param> CREATOR = new Creator<FrFaceCompare2Param>() {
        @Override
        public FrFaceCompare2Param createFromParcel(Parcel in) {
            return new FrFaceCompare2Param(in);
        }

        @Override
        public FrFaceCompare2Param[] newArray(int size) {
            return new FrFaceCompare2Param[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(handleId);
        // A null result is written as a null marker and reads back as null in both reading paths.
        dest.writeParcelable(result,flags);
    }

    public void readFromParcel(Parcel dest) {
        handleId = dest.readInt();
        result = dest.readParcelable(Recognition.FACE_COMPARE_RESULT.class.getClassLoader());
    }
}
