package com.hikvision.smarteyes.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Picture helpers of the face SDK.
 */
public class PicUtils {
    /** The picture the bytes encode, or null. */
    public static Bitmap getBmpByBytes(byte[] data) {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
