/*
 * Text, speech and display settings kept as plain fields, with getters and setters that do no
 * validation, split into success and failure variants. The failure name defaults to an Android
 * string resource read at construction; every other field starts from a literal.
 */
package com.melrovo.entity;

import com.melrovo.app.BaseApplication;
import com.hikvision.hikdarkeyes.R;

public class WelcomeConfig {
    /**
     * Codes for showUnidentified; there is no boolean accessor, so callers compare
     * getShowUnidentified() against these constants themselves.
     */
    public static final int NOT_SHOW_UNIDENTIFIED = 1;
    public static final int SHOW_UNIDENTIFIED = 2;

    /**
     * 识别失败时显示名称
     */
    private String failedName = BaseApplication.getInstance().getString(R.string.alarm_unknown_people);
    /**
     * 识别失败时显示软文
     */
    private String failedShow = "";
    /**
     * 识别失败语音播报
     */
    private String failedSpeech = "*";
    /**
     * 展示图片
     */
    private int showPicMode = 1;
    /**
     * 显示未识别消息
     */
    private int showUnidentified = SHOW_UNIDENTIFIED;
    /**
     * 识别成功软文
     */
    private String successShow = "";
    /**
     * 识别成功语音播报
     */
    private String successSpeech = "*";

    public String getFailedName() {
        return failedName;
    }

    public void setFailedName(String failedName) {
        this.failedName = failedName;
    }

    public String getFailedShow() {
        return failedShow;
    }

    public void setFailedShow(String failedShow) {
        this.failedShow = failedShow;
    }

    public String getFailedSpeech() {
        return failedSpeech;
    }

    public void setFailedSpeech(String failedSpeech) {
        this.failedSpeech = failedSpeech;
    }

    public int getShowPicMode() {
        return showPicMode;
    }

    public void setShowPicMode(int showPicMode) {
        this.showPicMode = showPicMode;
    }

    public int getShowUnidentified() {
        return showUnidentified;
    }

    /**
     * Stored unchecked; values other than NOT_SHOW_UNIDENTIFIED and SHOW_UNIDENTIFIED are kept as
     * given.
     */
    public void setShowUnidentified(int showUnidentified) {
        this.showUnidentified = showUnidentified;
    }

    public String getSuccessShow() {
        return successShow;
    }

    public void setSuccessShow(String successShow) {
        this.successShow = successShow;
    }

    public String getSuccessSpeech() {
        return successSpeech;
    }

    public void setSuccessSpeech(String successSpeech) {
        this.successSpeech = successSpeech;
    }
}
