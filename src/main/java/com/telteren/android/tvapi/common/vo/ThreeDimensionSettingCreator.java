/*
 * Package-private, raw-typed Parcelable.Creator declaring ThreeDimensionSetting results; both
 * factory methods throw RuntimeException when called.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreeDimensionSettingCreator implements Parcelable.Creator {
    public ThreeDimensionSetting createFromParcel(Parcel in) {
        throw new RuntimeException("stub");
    }

    public ThreeDimensionSetting[] newArray(int size) {
        throw new RuntimeException("stub");
    }
}
