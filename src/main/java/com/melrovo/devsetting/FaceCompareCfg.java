/*
 * Holds six face comparison settings, from interorbitalDistance to faceIdentifyDuration, each with
 * a default set at its declaration, and sends them through a Parcel. writeToParcel and the Parcel
 * constructor use the same field order: int, int, float, string, string, int. CREATOR relies on
 * that match, and reordering one side would misread every later field.
 */
package com.melrovo.devsetting;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceCompareCfg implements Parcelable {
    private int interorbitalDistance = 1;//瞳距
    private int faceScore = 50;//人脸评分
    private float similarity = 0.5F;//相似度
    private String faceCompareMode = "all";//人脸比对的类型
    private String faceIdentifyMode = "mostSimilar";//识别模式
    private int faceIdentifyDuration = 0;//识别间隔

    /**
     * Leaves every field at its declared default: 1, 50, 0.5, "all", "mostSimilar" and 0.
     */
    public FaceCompareCfg() {
    }


    /**
     * Reads the fields in writeToParcel's order. A null mode string that was written out comes
     * back as null rather than reverting to its default "all" or "mostSimilar".
     */
    protected FaceCompareCfg(Parcel in) {
        interorbitalDistance = in.readInt();
        faceScore = in.readInt();
        similarity = in.readFloat();
        faceCompareMode = in.readString();
        faceIdentifyMode = in.readString();
        faceIdentifyDuration = in.readInt();
    }

    public int getInterorbitalDistance() {
        return interorbitalDistance;
    }

    public void setInterorbitalDistance(int interorbitalDistance) {
        this.interorbitalDistance = interorbitalDistance;
    }

    public int getFaceScore() {
        return faceScore;
    }

    public void setFaceScore(int faceScore) {
        this.faceScore = faceScore;
    }

    public float getSimilarity() {
        return similarity;
    }

    public void setSimilarity(float similarity) {
        this.similarity = similarity;
    }

    public String getFaceCompareMode() {
        return faceCompareMode;
    }

    public void setFaceCompareMode(String faceCompareMode) {
        this.faceCompareMode = faceCompareMode;
    }

    public String getFaceIdentifyMode() {
        return faceIdentifyMode;
    }

    public void setFaceIdentifyMode(String faceIdentifyMode) {
        this.faceIdentifyMode = faceIdentifyMode;
    }

    public int getFaceIdentifyDuration() {
        return faceIdentifyDuration;
    }

    public void setFaceIdentifyDuration(int faceIdentifyDuration) {
        this.faceIdentifyDuration = faceIdentifyDuration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(interorbitalDistance);
        dest.writeInt(faceScore);
        dest.writeFloat(similarity);
        dest.writeString(faceCompareMode);
        dest.writeString(faceIdentifyMode);
        dest.writeInt(faceIdentifyDuration);
    }

    @Override
    public String toString() {
        // Quotes the two mode strings but prints the numbers bare, for example similarity=0.5.
        return "FaceCompareCfg{" +
                "interorbitalDistance=" + interorbitalDistance +
                ", faceScore=" + faceScore +
                ", similarity=" + similarity +
                ", faceCompareMode='" + faceCompareMode + '\'' +
                ", faceIdentifyMode='" + faceIdentifyMode + '\'' +
                ", faceIdentifyDuration=" + faceIdentifyDuration +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets readParcelable and typed array reads rebuild instances, while newArray only allocates
     * an array of nulls.
     */
    public static final Creator<FaceCompareCfg> CREATOR = new Creator<FaceCompareCfg>() {
        @Override
        public FaceCompareCfg createFromParcel(Parcel in) {
            return new FaceCompareCfg(in);
        }

        @Override
        public FaceCompareCfg[] newArray(int size) {
            return new FaceCompareCfg[size];
        }
    };
}
