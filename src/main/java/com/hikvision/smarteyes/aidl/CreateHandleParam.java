/*
 * Carries a handle id, a model path and a thread count through a Parcel, for use across an AIDL
 * interface. The Parcel constructor, writeToParcel and readFromParcel must keep the same order
 * (int, string, int), or values land in the wrong fields.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateHandleParam implements Parcelable {
    private int hanleId;
    private String modelPath;
    private int threadNum;

    public int getHanleId() {
        return hanleId;
    }

    public void setHanleId(int hanleId) {
        this.hanleId = hanleId;
    }

    public String getModelPath() {
        return modelPath;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    public int getThreadNum() {
        return threadNum;
    }

    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }

    /**
     * This is the only constructor, so outside this package and its subclasses, instances come
     * from CREATOR.
     */
    protected CreateHandleParam(Parcel in) {
        hanleId = in.readInt();
        modelPath = in.readString();
        threadNum = in.readInt();
    }

    public static final Creator<CreateHandleParam> CREATOR = new Creator<CreateHandleParam>() {
        @Override
        public CreateHandleParam createFromParcel(Parcel in) {
            return new CreateHandleParam(in);
        }

        @Override
        public CreateHandleParam[] newArray(int size) {
            return new CreateHandleParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hanleId);
        dest.writeString(modelPath);
        dest.writeInt(threadNum);
    }

    /**
     * Refills an existing instance in place, as AIDL-generated code does for out and inout
     * parameters.
     */
    public void readFromParcel(Parcel in){
        hanleId = in.readInt();
        modelPath = in.readString();
        threadNum = in.readInt();
    }
}
