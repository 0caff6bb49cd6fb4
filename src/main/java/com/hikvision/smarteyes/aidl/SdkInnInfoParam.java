/*
 * Carries two public strings, version and pw, between processes. writeToParcel writes them in that
 * order, and the Parcel constructor used by CREATOR reads them back the same way.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class SdkInnInfoParam implements Parcelable {
    public static final Creator<SdkInnInfoParam> CREATOR = new Creator<SdkInnInfoParam>() {
        @Override
        public SdkInnInfoParam createFromParcel(Parcel in) {
            return new SdkInnInfoParam(in);
        }

        @Override
        public SdkInnInfoParam[] newArray(int size) {
            return new SdkInnInfoParam[size];
        }
    };
    public String version;
    public String pw;

    public SdkInnInfoParam() {
    }


    protected SdkInnInfoParam(Parcel in) {
        // readString restores null when null was written, so either field may arrive null.
        version=in.readString();
        pw=in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(pw);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
