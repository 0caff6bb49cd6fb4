/*
 * Display switches, each kept as an int flag that uses YES (2) and NO (1) instead of a boolean.
 * Each flag has an int getter and setter that pass the raw value through, and a boolean isShow
 * method that is true only when the stored value equals YES.
 */
package com.melrovo.entity;

public class ExpansionConfig {
    /**
     * These are the two flag codes; 0 is neither, so a zero stored through a setter reads as false
     * from the boolean getters, just like NO.
     */
    public static final int YES = 2;
    public static final int NO = 1;
    /**
     * customInfo字段1
     */
    private int isShowCustom1 = NO;
    /**
     * customInfo字段2
     */
    private int isShowCustom2 = NO;
    /**
     * 识别失败时显示性别
     */
    private int isShowFailedSex = NO;
    /**
     * 显示身份证号
     */
    private int isShowIdCard = NO;
    /**
     * 是否显示姓名
     */
    private int isShowName = YES;
    /**
     * 是否显示性别
     */
    private int isShowSex = NO;
    /**
     * 是否显示时间
     */
    private int isShowTime = YES;

    public int getIsShowCustom1() {
        return isShowCustom1;
    }

    public int getIsShowCustom2() {
        return isShowCustom2;
    }

    public int getIsShowFailedSex() {
        return isShowFailedSex;
    }

    public int getIsShowIdCard() {
        return isShowIdCard;
    }

    public int getIsShowName() {
        return isShowName;
    }

    public int getIsShowSex() {
        return isShowSex;
    }

    public int getIsShowTime() {
        return isShowTime;
    }

    /**
     * Compares against YES rather than NO, so any stored value other than 2 gives false: after
     * setIsShowCustom1(2) this returns true, while 1, 0 or 5 all make it false.
     */
    public boolean isShowCustom1() {
        return YES == isShowCustom1;
    }

    public boolean isShowCustom2() {
        return YES == isShowCustom2;
    }

    public boolean isShowFailedSex() {
        return YES == isShowFailedSex;
    }

    public boolean isShowIdCard() {
        return YES == isShowIdCard;
    }

    public boolean isShowName() {
        return YES == isShowName;
    }

    public boolean isShowSex() {
        return YES == isShowSex;
    }

    public boolean isShowTime() {
        return YES == isShowTime;
    }

    /**
     * Setters store the value unchecked; pass YES or NO so the int getters keep returning one of
     * the two defined codes.
     */
    public void setIsShowCustom1(int isShowCustom1) {
        this.isShowCustom1 = isShowCustom1;
    }

    public void setIsShowCustom2(int isShowCustom2) {
        this.isShowCustom2 = isShowCustom2;
    }

    public void setIsShowFailedSex(int isShowFailedSex) {
        this.isShowFailedSex = isShowFailedSex;
    }

    public void setIsShowIdCard(int isShowIdCard) {
        this.isShowIdCard = isShowIdCard;
    }

    public void setIsShowName(int isShowName) {
        this.isShowName = isShowName;
    }

    public void setIsShowSex(int isShowSex) {
        this.isShowSex = isShowSex;
    }

    public void setIsShowTime(int isShowTime) {
        this.isShowTime = isShowTime;
    }
}
