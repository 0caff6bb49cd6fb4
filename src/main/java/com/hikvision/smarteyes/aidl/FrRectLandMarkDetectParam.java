/*
 * Moves seven int fields plus one face rectangle and landmark object between processes as a
 * Parcelable. writeToParcel writes handleId, nTypeYUV, dataId, nLen, nWidth, nHeight and nRotation
 * in that order, followed by the nested object. The Parcel constructor, reached through CREATOR,
 * and readFromParcel both consume the stream in exactly that sequence. The accessors do no
 * checking, and toString prints every field.
 */
package com.hikvision.smarteyes.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.smarteyes.smartdev.android.FACE_RECT_KEYLANDMARK_DATA;

/**
 * 实现序列化接口，用于通过IPC在进程间传递对象
 */
public class FrRectLandMarkDetectParam implements Parcelable {
    /**
     * Must remain public, static and named CREATOR, since the Parcel machinery looks it up by that
     * name to rebuild instances.
     */
    public static final Creator<FrRectLandMarkDetectParam> CREATOR = new Creator<FrRectLandMarkDetectParam>() {
        @Override
        public FrRectLandMarkDetectParam createFromParcel(Parcel in) {
            return new FrRectLandMarkDetectParam(in);
        }

        @Override
        public FrRectLandMarkDetectParam[] newArray(int size) {
            return new FrRectLandMarkDetectParam[size];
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
     * Can be null: it is written with writeParcelable, which encodes null as a marker that
     * readParcelable turns back into null.
     */
    private FACE_RECT_KEYLANDMARK_DATA rect_landmark_data;

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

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

    public FACE_RECT_KEYLANDMARK_DATA getRect_landmark_data() {
        return rect_landmark_data;
    }

    public void setRect_landmark_data(FACE_RECT_KEYLANDMARK_DATA rect_landmark_data) {
        this.rect_landmark_data = rect_landmark_data;
    }

    /**
     * Reads in the same order that writeToParcel writes, because the Parcel holds no field names.
     * A mismatched order would not throw; it would assign values to the wrong fields, and the
     * nested read would then start at the wrong offset.
     */
    protected FrRectLandMarkDetectParam(Parcel in) {
        handleId = in.readInt();
        nTypeYUV = in.readInt();
        dataId = in.readInt();
        nLen = in.readInt();
        nWidth = in.readInt();
        nHeight = in.readInt();
        nRotation = in.readInt();
        // Passing the landmark class's loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        rect_landmark_data = in.readParcelable(FACE_RECT_KEYLANDMARK_DATA.class.getClassLoader());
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
        dest.writeParcelable(rect_landmark_data,flags); //FACE_RECT_KEYLANDMARK_DATA
    }

    /**
     * Same decode sequence as the constructor, applied to an existing object. Keep this method,
     * the constructor and writeToParcel in step when adding or reordering fields.
     */
    public void readFromParcel(Parcel in) {
        handleId = in.readInt();
        nTypeYUV = in.readInt();
        dataId = in.readInt();
        nLen = in.readInt();
        nWidth = in.readInt();
        nHeight = in.readInt();
        nRotation = in.readInt();
        rect_landmark_data = in.readParcelable(FACE_RECT_KEYLANDMARK_DATA.class.getClassLoader());
    }

    @Override
    public String toString() {
        // The nested object is printed through its own toString, or as "null" when unset.
        return "FrRectLandMarkDetectParam{" +
                "handleId=" + handleId +
                ", nTypeYUV=" + nTypeYUV +
                ", dataId=" + dataId +
                ", nLen=" + nLen +
                ", nWidth=" + nWidth +
                ", nHeight=" + nHeight +
                ", nRotation=" + nRotation +
                ", rect_landmark_data=" + rect_landmark_data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
