/*
 * Package-private, raw-typed Parcelable.Creator declaring VChipRatingInfo results; both of its
 * methods throw RuntimeException when called.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class VChipRatingInfoCreator implements Parcelable.Creator {
    public VChipRatingInfo createFromParcel(Parcel in) {
        throw new RuntimeException("stub");
    }

    public VChipRatingInfo[] newArray(int size) {
        throw new RuntimeException("stub");
    }
}
