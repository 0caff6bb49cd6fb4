package com.melrovo.entity;

import java.io.Serializable;

/**
 * What the sign-in pop-up and the record list show of one event.
 */
public class ShowCheckingEvent implements Serializable {
    private String name;
    private String time;
    private String filePath;
    private String other;
    private boolean pass;
    private String voiceBroadcast;
    private String welcomeSpeech;
    private long startShowTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    /** The text to speak; null for a silent event. */
    public String getVoiceBroadcast() {
        return voiceBroadcast;
    }

    public void setVoiceBroadcast(String voiceBroadcast) {
        this.voiceBroadcast = voiceBroadcast;
    }

    public String getWelcomeSpeech() {
        return welcomeSpeech;
    }

    public void setWelcomeSpeech(String welcomeSpeech) {
        this.welcomeSpeech = welcomeSpeech;
    }

    public long getStartShowTime() {
        return startShowTime;
    }

    public void setStartShowTime(long startShowTime) {
        this.startShowTime = startShowTime;
    }
}
