/*
 * Holds a boolean mode flag and an integer level, and moves them through an Android Parcel as one
 * byte then one int, so writeToParcel and CREATOR must keep that order in step.
 */
package com.melrovo.devsetting;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoBackLightConfig implements Parcelable {
    public boolean mode = false;
    public int level = 0;

    public AutoBackLightConfig() {
    }

    public AutoBackLightConfig(boolean mode, int level) {
        this.mode = mode;
        this.level = level;
    }

    public static final Creator<AutoBackLightConfig> CREATOR = new Creator<AutoBackLightConfig>() {
        @Override
        public AutoBackLightConfig createFromParcel(Parcel source) {
            // Any nonzero byte reads back as true, while writeToParcel only ever writes 1 or 0.
            boolean mode = source.readByte() != 0;
            int postion = source.readInt();
            return new AutoBackLightConfig(mode, postion);
        }

        @Override
        public AutoBackLightConfig[] newArray(int size) {
            return new AutoBackLightConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mode?1:0));
        dest.writeInt(level);
    }
}
