/*
 * Declares a Parcelable holder for four public int fields with no checks, so zero or negative
 * values are not rejected here. Both constructors, describeContents and writeToParcel throw
 * RuntimeException when called.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoWindowType implements Parcelable {
    public int x;
    public int y;
    public int width;
    public int height;

    public VideoWindowType() {
        throw new RuntimeException("stub");
    }

    public VideoWindowType(Parcel in) {
        throw new RuntimeException("stub");
    }

    public static final Parcelable.Creator<VideoWindowType> CREATOR = null;

    public int describeContents() {
        throw new RuntimeException("stub");
    }

    public void writeToParcel(Parcel dest, int flags) {
        throw new RuntimeException("stub");
    }
}
