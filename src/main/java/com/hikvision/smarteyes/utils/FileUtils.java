package com.hikvision.smarteyes.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Files of the face SDK.
 */
public class FileUtils {
    /** The SDK's version file: JSON of SmartVersionInfo, which the face service writes. */
    public static final String VERSION_FILE = Environment.getExternalStorageDirectory() + "/smartEyes/version.json";

    public static boolean saveByteFile(String path, byte[] data) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The version file's text, or null without one. */
    public static String readVersionInfo() {
        try {
            return new String(Files.readAllBytes(new File(VERSION_FILE).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
