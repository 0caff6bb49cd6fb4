/*
 * Package-private, raw-typed Parcelable.Creator declaring VideoWindowType results; both of its
 * methods throw RuntimeException when called.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoWindowTypeCreator implements Parcelable.Creator {
    public VideoWindowType createFromParcel(Parcel in) {
        throw new RuntimeException("stub");
    }

    public VideoWindowType[] newArray(int size) {
        throw new RuntimeException("stub");
    }
}
