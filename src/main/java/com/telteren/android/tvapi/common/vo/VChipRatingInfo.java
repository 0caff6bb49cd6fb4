/*
 * Declares a Parcelable record of one public int array and eight public int fields, with no checks
 * on their values. Both constructors, describeContents and writeToParcel throw RuntimeException
 * when called, so no instance can be made here.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class VChipRatingInfo implements Parcelable {
    /**
     * The only reference-typed field; this class fixes no length for the array.
     */
    public int[] dimVal;
    public int ratingLevel;
    public int mpaaLevel;
    public int tv_FVSLD;
    public int ratingType;
    public int canEngLevel;
    public int eia608Data1;
    public int eia608Data2;
    public int canFreLevel;

    public VChipRatingInfo() {
        throw new RuntimeException("stub");
    }

    public VChipRatingInfo(Parcel in) {
        throw new RuntimeException("stub");
    }

    public static final Parcelable.Creator<VChipRatingInfo> CREATOR = null;

    public int describeContents() {
        throw new RuntimeException("stub");
    }

    public void writeToParcel(Parcel dest, int flags) {
        throw new RuntimeException("stub");
    }
}
