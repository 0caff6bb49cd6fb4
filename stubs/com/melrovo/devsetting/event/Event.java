package com.melrovo.devsetting.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in: an event of the terminal config service (a name of EventConstants and its value).
 */
public class Event implements Parcelable {
    public String name;
    public String value;

    public Event(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in.readString(), in.readString());
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
