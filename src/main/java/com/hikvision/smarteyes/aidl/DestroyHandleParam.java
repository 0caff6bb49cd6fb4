/*
 * Carries a single handle id through a Parcel as one int, for use across an AIDL interface.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class DestroyHandleParam implements Parcelable {

    private int handleId;

    public int getHandleId() {
        return handleId;
    }

    public void setHandleId(int handleId) {
        this.handleId = handleId;
    }

    /**
     * The write path and both read paths each handle exactly one int, so adding a field means
     * changing all three together.
     */
    protected DestroyHandleParam(Parcel in) {
        handleId = in.readInt();
    }

    public static final Creator<DestroyHandleParam> CREATOR = new Creator<DestroyHandleParam>() {
        @Override
        public DestroyHandleParam createFromParcel(Parcel in) {
            return new DestroyHandleParam(in);
        }

        @Override
        public DestroyHandleParam[] newArray(int size) {
            return new DestroyHandleParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(handleId);
    }

    /**
     * Overwrites this instance in place rather than creating a new one.
     */
    public void readFromParcel(Parcel in) {
        handleId = in.readInt();
    }

}
