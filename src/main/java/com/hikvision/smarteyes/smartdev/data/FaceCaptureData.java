package com.hikvision.smarteyes.smartdev.data;

import android.graphics.Bitmap;

/**
 * A captured face picture.
 */
public class FaceCaptureData {
    private Bitmap bmpPic;
    private int width;
    private int height;

    public Bitmap getBmpPic() {
        return bmpPic;
    }

    public void setBmpPic(Bitmap bmpPic) {
        this.bmpPic = bmpPic;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
