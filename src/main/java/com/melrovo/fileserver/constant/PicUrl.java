package com.melrovo.fileserver.constant;

import com.google.gson.annotations.SerializedName;

/**
 * The cloud storage's answer to a picture write: where the picture can be read.
 */
public class PicUrl {
    @SerializedName("PictureUrl")
    private String pictureUrl;

    public String getPictureUrl() {
        return pictureUrl;
    }
}
