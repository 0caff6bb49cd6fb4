/*
 * Package-private, raw-typed Parcelable.Creator declaring PvrFileInfo results; both of its methods
 * throw RuntimeException when called.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class PvrFileInfoCreator implements Parcelable.Creator {
    public PvrFileInfo createFromParcel(Parcel in) {
        throw new RuntimeException("stub");
    }

    public PvrFileInfo[] newArray(int size) {
        throw new RuntimeException("stub");
    }
}
