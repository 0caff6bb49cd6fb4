package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.smarteyes.smartdev.android.Recognition;

/**
 * Wraps one FACE_MODEL_LIB_DATA for AIDL transfer. The nested object is written with its class
 * name, so the receiving side needs that class on its class loader.
 */
public class FrFaceModelLibDownloadParam implements Parcelable {
    public static final Creator<FrFaceModelLibDownloadParam> CREATOR = new Creator<FrFaceModelLibDownloadParam>() {
        @Override
        public FrFaceModelLibDownloadParam createFromParcel(Parcel in) {
            return new FrFaceModelLibDownloadParam(in);
        }

        @Override
        public FrFaceModelLibDownloadParam[] newArray(int size) {
            return new FrFaceModelLibDownloadParam[size];
        }
    };
    private Recognition.FACE_MODEL_LIB_DATA lib_data;


    public Recognition.FACE_MODEL_LIB_DATA getLib_data() {
        return lib_data;
    }

    public void setLib_data(Recognition.FACE_MODEL_LIB_DATA lib_data) {
        this.lib_data = lib_data;
    }

    protected FrFaceModelLibDownloadParam(Parcel in) {
        lib_data = in.readParcelable(Recognition.FACE_MODEL_LIB_DATA.class.getClassLoader());
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(lib_data, flags);
    }

    /**
     * Mirror of the constructor, used when AIDL refills an existing instance for out or inout
     * parameters.
     */
    public void readFromParcel(Parcel in) {
        lib_data = in.readParcelable(Recognition.FACE_MODEL_LIB_DATA.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
