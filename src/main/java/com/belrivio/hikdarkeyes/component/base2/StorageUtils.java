package com.belrivio.hikdarkeyes.component.base2;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the camera alarm pictures.
 */
public class StorageUtils {
    public static final String BLACKLIST_PIC_DIR = Environment.getExternalStorageDirectory() + "/FAC/blacklistPic";
    public static final String BACKGROUND_PIC_DIR = Environment.getExternalStorageDirectory() + "/FAC/backgroundPic";

    public static File getOrCreateDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File createFile(String dir, String name) {
        return new File(getOrCreateDir(dir), name);
    }

    /** Writes the first length bytes; false when the file cannot be written. */
    public static boolean writeBytes(byte[] bytes, int length, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes, 0, Math.min(length, bytes.length));
            return true;
        } catch (IOException e) {
            Logger2.error("StorageUtils", "write " + file + " failed", e);
            return false;
        }
    }
}
