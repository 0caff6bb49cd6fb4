/*
 * Package-private, raw-typed Parcelable.Creator declaring TvTypeInfo results; both of its methods
 * throw RuntimeException when called.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class TvTypeInfoCreator implements Parcelable.Creator {
    public TvTypeInfo createFromParcel(Parcel in) {
        throw new RuntimeException("stub");
    }

    public TvTypeInfo[] newArray(int size) {
        throw new RuntimeException("stub");
    }
}
