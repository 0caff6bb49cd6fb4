package com.melrovo.entity.protocol.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to an ISAPI person search ("UserInfoSearch").
 */
public class UserInfoSearch {
    private String searchID;
    private String responseStatusStrg;
    private int numOfMatches;
    private int totalMatches;
    @SerializedName("UserInfo")
    private List<UserInfo> userInfo;

    public void setSearchID(String searchID) {
        this.searchID = searchID;
    }

    public void setResponseStatusStrg(String responseStatusStrg) {
        this.responseStatusStrg = responseStatusStrg;
    }

    public int getNumOfMatches() {
        return numOfMatches;
    }

    public void setNumOfMatches(int numOfMatches) {
        this.numOfMatches = numOfMatches;
    }

    public int getTotalMatches() {
        return totalMatches;
    }

    public void setTotalMatches(int totalMatches) {
        this.totalMatches = totalMatches;
    }

    public void setUserInfo(List<UserInfo> userInfo) {
        this.userInfo = userInfo;
    }
}
