/*
 * Package-private, raw-typed Parcelable.Creator declaring TravelingEngineCaps results; both
 * factory methods throw RuntimeException when called.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class TravelingEngineCapsCreator implements Parcelable.Creator {
    public TravelingEngineCaps createFromParcel(Parcel in) {
        throw new RuntimeException("stub");
    }

    public TravelingEngineCaps[] newArray(int size) {
        throw new RuntimeException("stub");
    }
}
