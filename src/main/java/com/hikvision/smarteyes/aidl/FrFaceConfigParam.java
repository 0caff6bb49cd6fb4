/*
 * Wraps one face-compare configuration object so it can cross a process boundary, writing and
 * reading it as a single nested Parcelable. The constructor used by CREATOR and readFromParcel
 * decode exactly what writeToParcel encodes.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.smarteyes.smartdev.android.Recognition;

public class FrFaceConfigParam implements Parcelable {
    public static final Creator<FrFaceConfigParam> CREATOR = new Creator<FrFaceConfigParam>() {
        @Override
        public FrFaceConfigParam createFromParcel(Parcel in) {
            return new FrFaceConfigParam(in);
        }

        @Override
        public FrFaceConfigParam[] newArray(int size) {
            return new FrFaceConfigParam[size];
        }
    };
    private Recognition.FACE_COMPARE_CONFIG recognition_config;

    public Recognition.FACE_COMPARE_CONFIG getRecognition_config() {
        return recognition_config;
    }

    public void setRecognition_config(Recognition.FACE_COMPARE_CONFIG recognition_config) {
        this.recognition_config = recognition_config;
    }

    protected FrFaceConfigParam(Parcel in) {
        // A null config round-trips as null because writeParcelable writes a null marker. The
        // config class's loader lets the stored class name be resolved.
        recognition_config = in.readParcelable(Recognition.FACE_COMPARE_CONFIG.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(recognition_config, flags);
    }

    /**
     * Overwrites the current config in place instead of building a new wrapper.
     */
    public void readFromParcel(Parcel in) {
        recognition_config = in.readParcelable(Recognition.FACE_COMPARE_CONFIG.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
