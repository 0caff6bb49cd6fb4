/*
 * Carries seven int fields and a nested face-compare result across processes as an Android
 * Parcelable. writeToParcel flattens the ints in a fixed order and then the nested object. Both
 * the Parcel constructor (reached through CREATOR) and readFromParcel read them back in that same
 * order. The getters and setters only read or replace fields; nothing is validated or derived.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.smarteyes.smartdev.android.Recognition;

public class FrFaceCompareParam implements Parcelable {
    /**
     * The framework looks this field up by name when unmarshalling, so it must stay public, static
     * and called CREATOR; newArray only allocates a null-filled array.
     */
    public static final Creator<FrFaceCompareParam> CREATOR = new Creator<FrFaceCompareParam>() {
        @Override
        public FrFaceCompareParam createFromParcel(Parcel in) {
            return new FrFaceCompareParam(in);
        }

        @Override
        public FrFaceCompareParam[] newArray(int size) {
            return new FrFaceCompareParam[size];
        }
    };
    private int handleId;
    private int nTypeYUV;
    private int dataId;
    private int nLen;
    private int nWidth;
    private int nHeight;
    private int nRotation;
    /**
     * May be null: writeParcelable records a null marker, and readParcelable then returns null.
     */
    private Recognition.FACE_COMPARE_RESULT result;


    public int getHandleId() {
        return handleId;
    }

    public void setHandleId(int handleId) {
        this.handleId = handleId;
    }

    public int getnTypeYUV() {
        return nTypeYUV;
    }

    public void setnTypeYUV(int nTypeYUV) {
        this.nTypeYUV = nTypeYUV;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public int getnLen() {
        return nLen;
    }

    public void setnLen(int nLen) {
        this.nLen = nLen;
    }

    public int getnWidth() {
        return nWidth;
    }

    public void setnWidth(int nWidth) {
        this.nWidth = nWidth;
    }

    public int getnHeight() {
        return nHeight;
    }

    public void setnHeight(int nHeight) {
        this.nHeight = nHeight;
    }

    public int getnRotation() {
        return nRotation;
    }

    public void setnRotation(int nRotation) {
        this.nRotation = nRotation;
    }

    public Recognition.FACE_COMPARE_RESULT getResult() {
        return result;
    }

    public void setResult(Recognition.FACE_COMPARE_RESULT result) {
        this.result = result;
    }

    /**
     * Read order here must match writeToParcel exactly, because a Parcel is a plain stream with no
     * field names. Swapping two reads would not fail; it would silently exchange their values.
     */
    protected FrFaceCompareParam(Parcel in) {
        handleId = in.readInt();
        nTypeYUV = in.readInt();
        dataId = in.readInt();
        nLen = in.readInt();
        nWidth = in.readInt();
        nHeight = in.readInt();
        nRotation = in.readInt();
        // The nested class's own loader is passed so that the class name stored by writeParcelable
        // can be resolved on the receiving side.
        result = in.readParcelable(Recognition.FACE_COMPARE_RESULT.class.getClassLoader());
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(handleId);
        dest.writeInt(nTypeYUV);
        dest.writeInt(dataId);
        dest.writeInt(nLen);
        dest.writeInt(nWidth);
        dest.writeInt(nHeight);
        dest.writeInt(nRotation);
        dest.writeParcelable(result,flags);
    }

    /**
     * Refills an existing instance in place, using the same read sequence as the constructor. Any
     * change to the field layout must be made here, in the constructor and in writeToParcel
     * together.
     */
    public void readFromParcel(Parcel in) {
        handleId = in.readInt();
        nTypeYUV = in.readInt();
        dataId = in.readInt();
        nLen = in.readInt();
        nWidth = in.readInt();
        nHeight = in.readInt();
        nRotation = in.readInt();
        result = in.readParcelable(Recognition.FACE_COMPARE_RESULT.class.getClassLoader());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
}
