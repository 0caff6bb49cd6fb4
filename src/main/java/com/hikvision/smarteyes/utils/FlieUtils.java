package com.hikvision.smarteyes.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Directory helpers of the file log.
 */
public class FlieUtils {
    /** The files of dir the filter accepts, in its subfolders too when recursive; null without dir. */
    public static List<File> listFilesInDirWithFilenameFilter(String dir, FilenameFilter filter, boolean recursive) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return null;
        }
        List<File> list = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    List<File> sub = listFilesInDirWithFilenameFilter(file.getPath(), filter, true);
                    if (sub != null) {
                        list.addAll(sub);
                    }
                }
            } else if (filter.accept(file.getParentFile(), file.getName())) {
                list.add(file);
            }
        }
        return list;
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.delete());
    }
}
