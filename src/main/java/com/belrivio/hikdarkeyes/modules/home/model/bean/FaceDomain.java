package com.belrivio.hikdarkeyes.modules.home.model.bean;

import java.util.List;

/**
 * A face-match alarm of a network camera: sourceUrl carries the matched person's employee number
 * (empty for a stranger), faceImage the captured face, imagePaths the display texts (the sex
 * first), thumbnailUrl the alarm time.
 */
public class FaceDomain {
    private String sourceUrl;
    private String pictureUrl;
    private String thumbnailUrl;
    private byte[] faceImage;
    private boolean checked;
    private boolean enabled;
    private List<String> imagePaths;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public byte[] getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(byte[] faceImage) {
        this.faceImage = faceImage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }
}
