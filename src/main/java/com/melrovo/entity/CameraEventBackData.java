package com.melrovo.entity;

import android.text.TextUtils;

import com.belrivio.hikdarkeyes.modules.home.model.bean.FaceDomain;
import com.melrovo.cameras.StorageUtils;

import java.util.List;

/**
 * A recognition event of a camera: success when the face matched the person userId.
 */
public class CameraEventBackData {
    private boolean success;
    private String userId;
    private String userName;
    private String time;
    private String sex;
    private String filePath;

    public CameraEventBackData() {
    }

    /**
     * From a network camera's alarm: the captured face is saved as the event's snapshot, and the
     * sex text ("男", "女") becomes "male" or "female".
     */
    public CameraEventBackData(FaceDomain faceDomain) {
        userId = faceDomain.getSourceUrl();
        success = !TextUtils.isEmpty(userId);
        time = faceDomain.getThumbnailUrl();
        List<String> texts = faceDomain.getImagePaths();
        if (texts != null && !texts.isEmpty()) {
            if ("男".equals(texts.get(0))) {
                sex = "male";
            } else if ("女".equals(texts.get(0))) {
                sex = "female";
            }
        }
        filePath = StorageUtils.saveCompressedBytes(faceDomain.getFaceImage(), userId);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
