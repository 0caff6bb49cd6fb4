/*
 * Carries a name and two custom IDs as strings so Android can move them between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the three strings in the same
 * order: name, then customFaceLibID, then customHumanID. A Parcel is read back by position, not by
 * name.
 */
package com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class FDDescription implements Parcelable {
    private String name;
    private String customFaceLibID;
    private String customHumanID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomFaceLibID() {
        return customFaceLibID;
    }

    public void setCustomFaceLibID(String customFaceLibID) {
        this.customFaceLibID = customFaceLibID;
    }

    public String getCustomHumanID() {
        return customHumanID;
    }

    public void setCustomHumanID(String customHumanID) {
        this.customHumanID = customHumanID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so an unset field comes back as null. A new field must
        // be written here and read in the Parcel constructor at the same position.
        dest.writeString(this.name);
        dest.writeString(this.customFaceLibID);
        dest.writeString(this.customHumanID);
    }

    public FDDescription() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping two reads would silently swap their
     * values.
     */
    protected FDDescription(Parcel in) {
        this.name = in.readString();
        this.customFaceLibID = in.readString();
        this.customHumanID = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds an instance.
     */
    public static final Parcelable.Creator<FDDescription> CREATOR = new Parcelable.Creator<FDDescription>() {
        @Override
        public FDDescription createFromParcel(Parcel source) {
            return new FDDescription(source);
        }

        @Override
        public FDDescription[] newArray(int size) {
            return new FDDescription[size];
        }
    };
}
