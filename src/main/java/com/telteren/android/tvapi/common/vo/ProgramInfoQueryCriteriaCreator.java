/*
 * Package-private, raw-typed Parcelable.Creator declaring ProgramInfoQueryCriteria results; both
 * factory methods throw RuntimeException when called.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class ProgramInfoQueryCriteriaCreator implements Parcelable.Creator {
    public ProgramInfoQueryCriteria createFromParcel(Parcel in) {
        throw new RuntimeException("stub");
    }

    public ProgramInfoQueryCriteria[] newArray(int size) {
        throw new RuntimeException("stub");
    }
}
