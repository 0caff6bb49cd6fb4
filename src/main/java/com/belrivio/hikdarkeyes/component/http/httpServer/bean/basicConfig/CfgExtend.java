/*
 * Holds seven field-visibility flags and passes them between components as a Parcelable. Each flag
 * is an int paired with a SHOW_ and a NOT_SHOW_ constant, with no boolean type, so every reader
 * and writer must use the same 2-or-1 encoding.
 */
package com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b>功能描述 : 字段显示标识（扩展能力）</b><br>
 */
public class CfgExtend implements Parcelable {

    /**名字，时间，性别，证件号，自定义1，自定义2，识别失败类型*/
    private int isShowName = SHOW_NAME;
    /**
     * Every flag shares one encoding: 2 means show and 1 means hide.
     */
    private int isShowTime = SHOW_TIME;
    private int isShowSex = NOT_SHOW_SEX;
    private int isShowIdCard = NOT_SHOW_IDCARD;
    private int isShowCustom1 = NOT_SHOW_CUSTOM1;
    private int isShowCustom2 = NOT_SHOW_CUSTOM2;
    private int isShowFailedSex = NOT_SHOW_FAILEDSEX;
    /**
     * These are compile-time constants, so the field initialisers above may use them before their
     * declaration.
     */
    public static final int SHOW_NAME = 2;
    public static final int NOT_SHOW_NAME = 1;
    public static final int SHOW_TIME = 2;
    public static final int NOT_SHOW_TIME = 1;
    public static final int SHOW_SEX = 2;
    public static final int NOT_SHOW_SEX = 1;
    public static final int SHOW_IDCARD = 2;
    public static final int NOT_SHOW_IDCARD = 1;
    public static final int SHOW_CUSTOM1 = 2;
    public static final int NOT_SHOW_CUSTOM1 = 1;
    public static final int SHOW_CUSTOM2 = 2;
    public static final int NOT_SHOW_CUSTOM2 = 1;
    public static final int SHOW_FAILEDSEX = 2;
    public static final int NOT_SHOW_FAILEDSEX = 1;

    /**
     * A fresh instance has name and time at 2 and the other five flags at 1.
     */
    public CfgExtend() {
    }

    /**
     * Reads the seven ints in the same order writeToParcel writes them; any mismatch would shift
     * every later flag onto the wrong field.
     */
    protected CfgExtend(Parcel in) {
        isShowName = in.readInt();
        isShowTime = in.readInt();
        isShowSex = in.readInt();
        isShowIdCard = in.readInt();
        isShowCustom1 = in.readInt();
        isShowCustom2 = in.readInt();
        isShowFailedSex = in.readInt();
    }

    public static final Creator<CfgExtend> CREATOR = new Creator<CfgExtend>() {
        @Override
        public CfgExtend createFromParcel(Parcel in) {
            return new CfgExtend(in);
        }

        @Override
        public CfgExtend[] newArray(int size) {
            return new CfgExtend[size];
        }
    };

    public int getIsShowName() {
        return isShowName;
    }

    /**
     * The setters store any int as given, so a value other than 1 or 2 is kept unchanged and
     * carried through the parcel.
     */
    public void setIsShowName(int isShowName) {
        this.isShowName = isShowName;
    }

    public int getIsShowTime() {
        return isShowTime;
    }

    public void setIsShowTime(int isShowTime) {
        this.isShowTime = isShowTime;
    }

    public int getIsShowSex() {
        return isShowSex;
    }

    public void setIsShowSex(int isShowSex) {
        this.isShowSex = isShowSex;
    }

    public int getIsShowIdCard() {
        return isShowIdCard;
    }

    public void setIsShowIdCard(int isShowIdCard) {
        this.isShowIdCard = isShowIdCard;
    }

    public int getIsShowCustom1() {
        return isShowCustom1;
    }

    public void setIsShowCustom1(int isShowCustom1) {
        this.isShowCustom1 = isShowCustom1;
    }

    public int getIsShowCustom2() {
        return isShowCustom2;
    }

    public void setIsShowCustom2(int isShowCustom2) {
        this.isShowCustom2 = isShowCustom2;
    }

    public int getIsShowFailedSex() {
        return isShowFailedSex;
    }

    public void setIsShowFailedSex(int isShowFailedSex) {
        this.isShowFailedSex = isShowFailedSex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, time, sex, ID card, custom1, custom2, then failed-sex. A new flag must take the
     * same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(isShowName);
        parcel.writeInt(isShowTime);
        parcel.writeInt(isShowSex);
        parcel.writeInt(isShowIdCard);
        parcel.writeInt(isShowCustom1);
        parcel.writeInt(isShowCustom2);
        parcel.writeInt(isShowFailedSex);
    }
}
