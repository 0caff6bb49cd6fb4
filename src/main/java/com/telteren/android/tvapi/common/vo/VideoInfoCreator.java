/*
 * Package-private, raw-typed Parcelable.Creator declaring VideoInfo results; both methods throw
 * RuntimeException when called.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoInfoCreator implements Parcelable.Creator {
    public VideoInfo createFromParcel(Parcel in) {
        throw new RuntimeException("stub");
    }

    public VideoInfo[] newArray(int size) {
        throw new RuntimeException("stub");
    }
}
