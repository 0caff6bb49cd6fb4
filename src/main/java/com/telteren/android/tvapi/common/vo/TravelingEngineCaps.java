package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Declares a Parcelable record of four public int fields with no logic of its own. Both
 * constructors, describeContents and writeToParcel throw RuntimeException when called, so no
 * instance can be built through this class.
 */
public class TravelingEngineCaps implements Parcelable {
    public int version;
    public int length;
    public int exist;
    /**
     * Typed int like exist, not boolean; the class places no range on it.
     */
    public int isYC420Support;

    public TravelingEngineCaps() {
        throw new RuntimeException("stub");
    }

    public TravelingEngineCaps(Parcel in) {
        throw new RuntimeException("stub");
    }

    public static final Parcelable.Creator<TravelingEngineCaps> CREATOR = null;

    public int describeContents() {
        throw new RuntimeException("stub");
    }

    public void writeToParcel(Parcel dest, int flags) {
        throw new RuntimeException("stub");
    }
}
