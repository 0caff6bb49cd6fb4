/*
 * A smaller set of name, sex and time display flags with the same YES (2) / NO (1) encoding as
 * ExpansionConfig, but with its own constants. Name and time start shown; sex starts hidden.
 */
package com.melrovo.entity;

public class ExpansionUnknownConfig {
    public static final int YES = 2;
    public static final int NO = 1;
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
     * True only when the stored value is exactly 2; a stored 1, 0 or any other number reads as
     * false.
     */
    public boolean isShowName() {
        return YES == isShowName;
    }
    public boolean isShowSex() {
        return YES == isShowSex;
    }
    public boolean isShowTime() {
        return YES == isShowTime;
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
