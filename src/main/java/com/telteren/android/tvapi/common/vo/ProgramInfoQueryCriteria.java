/*
 * Declares a Parcelable value with two public int fields and a service type kept as a protected
 * short behind EnumServiceType accessors. Every constructor and method here throws
 * RuntimeException when called, so any use fails at run time.
 */
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramInfoQueryCriteria implements Parcelable {
    public int number;
    public int queryIndex;
    /**
     * Stored as a short, not as the enum; getServiceType and setServiceType give the
     * EnumServiceType view of this value.
     */
    protected short serviceType;

    public void setServiceType(EnumServiceType serviceType) {
        throw new RuntimeException("stub");
    }

    public ProgramInfoQueryCriteria() {
        throw new RuntimeException("stub");
    }

    public ProgramInfoQueryCriteria(Parcel in) {
        throw new RuntimeException("stub");
    }

    public ProgramInfoQueryCriteria(int number, int queryIndex, EnumServiceType serviceType) {
        throw new RuntimeException("stub");
    }

    public static final Parcelable.Creator<ProgramInfoQueryCriteria> CREATOR = null;

    public int describeContents() {
        throw new RuntimeException("stub");
    }

    public EnumServiceType getServiceType() {
        throw new RuntimeException("stub");
    }

    public void writeToParcel(Parcel dest, int flags) {
        throw new RuntimeException("stub");
    }
}
