/*
 * Converts bitmaps to PNG bytes and turns fixed-width little-endian text fields from card records
 * into strings. It also holds a fixed storage path and a table of ethnic group names.
 * IdCardAnalysis decodes every text field through unicode2String and looks up the resident-card
 * race code in FOLK.
 */
package com.hikvision.smarteyes.certface;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AssetsUtils {

    /**
     * Computed once, when the class loads, from the external storage directory plus two fixed
     * segments; nothing here creates the directory.
     */
    public static final String FACE_MAIN_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "miaxis" + File.separator + "LiveDetection";

    public static byte[] getBytesByBitmap(Bitmap bitmap) {
        // The raw pixel byte count only sets the stream's starting capacity. The PNG output is
        // usually smaller, and the quality value 100 is ignored because PNG is lossless.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getByteCount());
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    // Decodes little-endian UTF-16 bytes into a string.
    public static String unicode2String(byte[] data) {
        StringBuilder sb = new StringBuilder();
        // Bytes are taken in pairs, so an odd trailing byte is dropped; for example, 5 bytes give
        // 2 chars.
        for (int i = 0; i < data.length / 2; i++) {
            int i2 = data[(i * 2) + 1];
            // Adding 256 undoes Java's sign extension, so a byte 0xE5 becomes 229 rather than -27
            // before it is shifted into the high half.
            if (i2 < 0) {
                i2 += 256;
            }
            int i3 = data[i * 2];
            if (i3 < 0) {
                i3 += 256;
            }
            sb.append((char) (i3 | (i2 << 8)));
        }
        return sb.toString();
    }


    // Ethnic group names indexed by (card code - 1).
    public final static String[] FOLK =
            new String[]{"\u6c49", "\u8499\u53e4", "\u56de", "\u85cf", "\u7ef4\u543e\u5c14", "\u82d7",
                    "\u5f5d", "\u58ee", "\u5e03\u4f9d", "\u671d\u9c9c", "\u6ee1", "\u4f97", "\u7476", "\u767d", "\u571f\u5bb6",
                    "\u54c8\u5c3c", "\u54c8\u8428\u514b", "\u50a3", "\u9ece", "\u5088\u50f3", "\u4f64", "\u7572",
                    "\u9ad8\u5c71", "\u62c9\u795c", "\u6c34", "\u4e1c\u4e61", "\u7eb3\u897f", "\u666f\u9887",
                    "\u67ef\u5c14\u514b\u5b5c", "\u571f", "\u8fbe\u65a1\u5c14", "\u4eeb\u4f6c", "\u7f8c", "\u5e03\u6717",
                    "\u6492\u62c9", "\u6bdb\u5357", "\u4ee1\u4f6c", "\u9521\u4f2f", "\u963f\u660c", "\u666e\u7c73",
                    "\u5854\u5409\u514b", "\u6012", "\u4e4c\u5b5c\u522b\u514b", "\u4fc4\u7f57\u65af", "\u9102\u6e29\u514b",
                    "\u5fb7\u6602", "\u4fdd\u5b89", "\u88d5\u56fa", "\u4eac", "\u5854\u5854\u5c14", "\u72ec\u9f99",
                    "\u9102\u4f26\u6625", "\u8d6b\u54f2", "\u95e8\u5df4", "\u73de\u5df4", "\u57fa\u8bfa", "", "",
                    "\u7a7f\u9752\u4eba", "\u5bb6\u4eba", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "\u5176\u4ed6",
                    "\u5916\u56fd\u8840\u7edf", "", ""
            };


}
