/*
 * Package-private, raw-typed Parcelable.Creator declaring StandardTime results; both of its
 * methods throw RuntimeException when called.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class StandardTimeCreator implements Parcelable.Creator {
    public StandardTime createFromParcel(Parcel in) {
        throw new RuntimeException("stub");
    }

    public StandardTime[] newArray(int size) {
        throw new RuntimeException("stub");
    }
}
