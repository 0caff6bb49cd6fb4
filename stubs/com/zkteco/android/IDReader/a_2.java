package com.zkteco.android.IDReader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the ID-card reader library's picture helper (its own name is obfuscated): the
 * decoded photo as a Bitmap.
 */
public class a_2 {
    public static Bitmap a(byte[] bmp) {
        return BitmapFactory.decodeByteArray(bmp, 0, bmp.length);
    }
}
