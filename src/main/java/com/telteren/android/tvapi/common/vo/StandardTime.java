package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An android.text.format.Time that also implements Parcelable. The no-argument constructor makes
 * a time the timer manager stand-in can fill; every other constructor and method throws
 * RuntimeException when called.
 */
public class StandardTime extends android.text.format.Time implements Parcelable {
    public StandardTime() {
        super();
    }

    public StandardTime(Parcel in) {
        throw new RuntimeException("stub");
    }

    public StandardTime(int year, int month, int monthDay, int hour, int minute, int second) {
        throw new RuntimeException("stub");
    }

    public static final Parcelable.Creator<StandardTime> CREATOR = null;

    public int describeContents() {
        throw new RuntimeException("stub");
    }

    public void writeToParcel(Parcel dest, int flags) {
        throw new RuntimeException("stub");
    }
}
