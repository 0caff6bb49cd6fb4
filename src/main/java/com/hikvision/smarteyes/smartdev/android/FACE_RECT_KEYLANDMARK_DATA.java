/*
 * Holds face detection results as sixteen parallel arrays, where index i in every array describes
 * face i and nFaceTargetNum says how many leading slots are valid. getRectDataList gathers those
 * slots into per-face RectData objects, and setRectDataList copies per-face objects back into the
 * arrays. The object crosses process boundaries as a Parcelable: writeToParcel writes the count
 * and then each array in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. print logs every valid slot.
 */
package com.hikvision.smarteyes.smartdev.android;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FACE_RECT_KEYLANDMARK_DATA implements Parcelable {
    /**
     * Number of leading slots in each array that hold real results. Slots at or beyond this index
     * are ignored by getRectDataList and print.
     */
    public int nFaceTargetNum;
    public float[] fXLeftFR;     // 矩形框左上角横坐标
    public float[] fYTopFR;      // 矩形框左上角纵坐标
    public float[] fWidthFR;     // 矩形框宽度
    public float[] fHeightFR;    // 矩形框高度
    public float[] fBoxConfidene;// 目标的置信度
    public int[] nOrientation;   // 目标的方位
    /**
     * The ten arrays from here down hold landmark coordinates for two eyes, the nose tip and two
     * points of the mouth, each split into X and Y at the same face index as the box arrays above.
     */
    public float[] fLeftEyeX;
    public float[] fLeftEyeY;
    public float[] fRightEyeX;
    public float[] fRightEyeY;
    public float[] fNoseTipX;
    public float[] fNoseTipY;
    public float[] fLeftMouseX;
    public float[] fLeftMouseY;
    public float[] fRightMouseX;
    public float[] fRightMouseY;

    /**
     * Kept between calls and cleared at the start of each getRectDataList call, so it only
     * holds the entries of the latest call.
     */
    private List<RectData> list;
    /**
     * Holds one face's values, taken from slot i of every array. As a non-static inner class, each
     * instance is tied to an enclosing FACE_RECT_KEYLANDMARK_DATA, so code outside this class must
     * create one with outer.new RectData().
     */
    class RectData {
        public float fXLeftFR;     // 矩形框左上角横坐标
        public float fYTopFR;      // 矩形框左上角纵坐标
        public float fWidthFR;     // 矩形框宽度
        public float fHeightFR;    // 矩形框高度
        public float fBoxConfidene;// 目标的置信度
        public int nOrientation;   // 目标的方位
        public float fLeftEyeX;
        public float fLeftEyeY;
        public float fRightEyeX;
        public float fRightEyeY;
        public float fNoseTipX;
        public float fNoseTipY;
        public float fLeftMouseX;
        public float fLeftMouseY;
        public float fRightMouseX;
        public float fRightMouseY;
    }

    /**
     * Returns the same list instance on every call, so a list returned earlier is emptied and
     * refilled by a later call. For example, with nFaceTargetNum = 2 it holds two RectData objects
     * built from slots 0 and 1.
     */
    public List<RectData> getRectDataList() {
        if (list == null) {
            list = new ArrayList<RectData>();
        }
        list.clear();
        // Each call refills the list with nFaceTargetNum entries. A count above any array's length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < nFaceTargetNum; i++) {
            RectData rectData = new RectData();
            rectData.fXLeftFR = fXLeftFR[i];
            rectData.fYTopFR = fYTopFR[i];
            rectData.fWidthFR = fWidthFR[i];
            rectData.fHeightFR = fHeightFR[i];
            rectData.fBoxConfidene = fBoxConfidene[i];
            rectData.nOrientation = nOrientation[i];
            rectData.fLeftEyeX = fLeftEyeX[i];
            rectData.fLeftEyeY = fLeftEyeY[i];
            rectData.fRightEyeX = fRightEyeX[i];
            rectData.fRightEyeY = fRightEyeY[i];
            rectData.fNoseTipX = fNoseTipX[i];
            rectData.fNoseTipY = fNoseTipY[i];
            rectData.fLeftMouseX = fLeftMouseX[i];
            rectData.fLeftMouseY = fLeftMouseY[i];
            rectData.fRightMouseX = fRightMouseX[i];
            rectData.fRightMouseY = fRightMouseY[i];
            list.add(rectData);
        }
        return list;
    }

    /**
     * A null list leaves the object unchanged. Otherwise the count becomes the list size before
     * any copying, and each entry i overwrites slot i. The size must not exceed the array length,
     * which is 30 for an object built by the no-arg constructor. Slots past the new count keep
     * their old values but are no longer treated as valid.
     */
    public void setRectDataList(List<RectData> list) {
        if (list != null) {
            this.nFaceTargetNum = list.size();
            for (int i = 0; i < list.size(); i++) {
                RectData data = list.get(i);
                this.fXLeftFR[i] = data.fXLeftFR;
                this.fYTopFR[i] = data.fYTopFR;
                this.fWidthFR[i] = data.fWidthFR;
                this.fHeightFR[i] = data.fHeightFR;
                this.fBoxConfidene[i] = data.fBoxConfidene;
                this.nOrientation[i] = data.nOrientation;
                this.fLeftEyeX[i] = data.fLeftEyeX;
                this.fLeftEyeY[i] = data.fLeftEyeY;
                this.fRightEyeX[i] = data.fRightEyeX;
                this.fRightEyeY[i] = data.fRightEyeY;
                this.fNoseTipX[i] = data.fNoseTipX;
                this.fNoseTipY[i] = data.fNoseTipY;
                this.fLeftMouseX[i] = data.fLeftMouseX;
                this.fLeftMouseY[i] = data.fLeftMouseY;
                this.fRightMouseX[i] = data.fRightMouseX;
                this.fRightMouseY[i] = data.fRightMouseY;
            }
        }
    }

    /**
     * Allocates 30 slots per array with the count at zero, so getRectDataList returns an empty
     * list until the count is raised.
     */
    public FACE_RECT_KEYLANDMARK_DATA() {
        nFaceTargetNum = 0;
        fXLeftFR = new float[30];
        fYTopFR = new float[30];
        fWidthFR = new float[30];
        fHeightFR = new float[30];
        fBoxConfidene = new float[30];
        nOrientation = new int[30];
        fLeftEyeX = new float[30];
        fLeftEyeY = new float[30];
        fRightEyeX = new float[30];
        fRightEyeY = new float[30];
        fNoseTipX = new float[30];
        fNoseTipY = new float[30];
        fLeftMouseX = new float[30];
        fLeftMouseY = new float[30];
        fRightMouseX = new float[30];
        fRightMouseY = new float[30];
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, since a Parcel has no field
     * names. Swapping any two reads would load one array's data into another. Each array takes the
     * length that was written, not a fixed 30.
     */
    protected FACE_RECT_KEYLANDMARK_DATA(Parcel in) {
        nFaceTargetNum = in.readInt();
        fXLeftFR = in.createFloatArray();
        fYTopFR = in.createFloatArray();
        fWidthFR = in.createFloatArray();
        fHeightFR = in.createFloatArray();
        fBoxConfidene = in.createFloatArray();
        nOrientation = in.createIntArray();
        fLeftEyeX = in.createFloatArray();
        fLeftEyeY = in.createFloatArray();
        fRightEyeX = in.createFloatArray();
        fRightEyeY = in.createFloatArray();
        fNoseTipX = in.createFloatArray();
        fNoseTipY = in.createFloatArray();
        fLeftMouseX = in.createFloatArray();
        fLeftMouseY = in.createFloatArray();
        fRightMouseX = in.createFloatArray();
        fRightMouseY = in.createFloatArray();
    }

    /**
     * Writes one log line per valid face, each repeating the total count. With a count of zero it
     * logs nothing.
     */
    public void print(String tag) {
        for (int i = 0; i < nFaceTargetNum; i++) {
            String nFaceTargetNumStr = "[nFaceTargetNum = " + nFaceTargetNum + ",";
            String fXLeftFRStr = "fXLeftFR = " + fXLeftFR[i] + ",";
            String fYTopFRStr = "fYTopFR = " + fYTopFR[i] + ",";
            String fWidthFRStr = "fWidthFR = " + fWidthFR[i] + ",";
            String fHeightFRStr = "fHeightFR = " + fHeightFR[i] + ",";
            String fBoxConfideneStr = "fBoxConfidene = " + fBoxConfidene[i] + ",";
            String nOrientationStr = "nOrientation = " + nOrientation[i] + ",";
            String fLeftEyeXStr = "fLeftEyeX = " + fLeftEyeX[i] + ",";
            String fLeftEyeYStr = "fLeftEyeY = " + fLeftEyeY[i] + ",";
            String fRightEyeXStr = "fRightEyeX = " + fRightEyeX[i] + ",";
            String fRightEyeYStr = "fRightEyeY = " + fRightEyeY[i] + ",";
            String fNoseTipXStr = "fNoseTipX = " + fNoseTipX[i] + ",";
            String fNoseTipYStr = "fNoseTipY = " + fNoseTipY[i] + ",";
            String fLeftMouseXStr = "fLeftMouseX = " + fLeftMouseX[i] + ",";
            String fLeftMouseYStr = "fLeftMouseY = " + fLeftMouseY[i] + ",";
            String fRightMouseXStr = "fRightMouseX = " + fRightMouseX[i] + ",";
            String fRightMouseYStr = "fRightMouseY = " + fRightMouseY[i] + ",";

            Log.i(tag, "FACE_RECT_KEYLANDMARK_DATA " + i + " = " + nFaceTargetNumStr + fXLeftFRStr + fYTopFRStr +
                    fWidthFRStr + fHeightFRStr + fBoxConfideneStr + nOrientationStr +
                    fLeftEyeXStr + fLeftEyeYStr + fRightEyeXStr + fRightEyeYStr + fNoseTipXStr + fNoseTipYStr +
                    fLeftMouseXStr + fLeftMouseYStr + fRightMouseXStr + fRightMouseYStr);
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first and the arrays follow in declaration order. Writing whole arrays
        // sends all slots, including ones past nFaceTargetNum.
        dest.writeInt(nFaceTargetNum);
        dest.writeFloatArray(fXLeftFR);
        dest.writeFloatArray(fYTopFR);
        dest.writeFloatArray(fWidthFR);
        dest.writeFloatArray(fHeightFR);
        dest.writeFloatArray(fBoxConfidene);
        dest.writeIntArray(nOrientation);
        dest.writeFloatArray(fLeftEyeX);
        dest.writeFloatArray(fLeftEyeY);
        dest.writeFloatArray(fRightEyeX);
        dest.writeFloatArray(fRightEyeY);
        dest.writeFloatArray(fNoseTipX);
        dest.writeFloatArray(fNoseTipY);
        dest.writeFloatArray(fLeftMouseX);
        dest.writeFloatArray(fLeftMouseY);
        dest.writeFloatArray(fRightMouseX);
        dest.writeFloatArray(fRightMouseY);
    }

    /**
     * Android's Parcelable machinery calls this to rebuild objects from a Parcel, through the
     * protected constructor, and to size arrays of them.
     */
    public static final Creator<FACE_RECT_KEYLANDMARK_DATA> CREATOR = new Creator<FACE_RECT_KEYLANDMARK_DATA>() {
        @Override
        public FACE_RECT_KEYLANDMARK_DATA createFromParcel(Parcel in) {
            return new FACE_RECT_KEYLANDMARK_DATA(in);
        }

        @Override
        public FACE_RECT_KEYLANDMARK_DATA[] newArray(int size) {
            return new FACE_RECT_KEYLANDMARK_DATA[size];
        }
    };
}
