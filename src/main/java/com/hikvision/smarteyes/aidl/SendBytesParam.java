/*
 * Parcelable holding a byte array between two ints, bylen and nLen. They are written in the order
 * bylen, byYUV, nLen and read back in that order by both the Parcel constructor and
 * readFromParcel.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class SendBytesParam implements Parcelable {
    private int bylen;
    private byte[] byYUV;
    private int nLen;


    public SendBytesParam() {
    }

    /**
     * Stores the given array reference without copying it, so later changes to the caller's array
     * show through.
     */
    public SendBytesParam(int bylen, byte[] byYUV, int nLen) {
        this.bylen = bylen;
        this.byYUV = byYUV;
        this.nLen = nLen;
    }

    protected SendBytesParam(Parcel in) {
        bylen = in.readInt();
        // createByteArray allocates a new array sized by the length prefix that writeByteArray
        // wrote, and returns null if a null array was sent.
        this.byYUV = in.createByteArray();
        nLen = in.readInt();
    }

    public byte[] getByYUV() {
        return byYUV;
    }

    public void setByYUV(byte[] byYUV) {
        this.byYUV = byYUV;
    }

    public int getnLen() {
        return nLen;
    }

    public void setnLen(int nLen) {
        this.nLen = nLen;
    }

    public int getBylen() {
        return bylen;
    }

    public void setBylen(int bylen) {
        this.bylen = bylen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bylen);
        // The array's own length is written ahead of its bytes, separately from bylen; nothing
        // compares the two.
        dest.writeByteArray(byYUV);
        dest.writeInt(nLen);

    }

    public void readFromParcel(Parcel in) {
        bylen = in.readInt();
        this.byYUV = in.createByteArray();
        nLen = in.readInt();
    }

    public static final Creator<SendBytesParam> CREATOR = new Creator<SendBytesParam>() {
        @Override
        public SendBytesParam createFromParcel(Parcel in) {
            return new SendBytesParam(in);
        }

        @Override
        public SendBytesParam[] newArray(int size) {
            return new SendBytesParam[size];
        }
    };

}
