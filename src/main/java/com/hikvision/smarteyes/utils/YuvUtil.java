package com.hikvision.smarteyes.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Picture conversions of the face SDK.
 */
public class YuvUtil {
    /** The picture mirrored left to right. */
    public static Bitmap mirrorConvert(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
}
