/*
 * Saves compressed JPEG snapshots under the snapshot directory and keeps storage in check. Each
 * save builds a timestamped path, compresses into it through ImageCompressor, then queues
 * cleanupOldEvents. When AppSettings reports that signing is not allowed, that cleanup removes the
 * first 50 of the recent alerts along with their pictures. Deletions subtract the freed size in GB
 * from the same AppSettings total that compression adds to. The other helpers build face-library
 * paths, measure free space and directory size, and delete trees.
 */
package com.melrovo.cameras;

import android.graphics.Bitmap;
import android.os.StatFs;
import android.text.TextUtils;

import com.melrovo.app.BaseApplication;
import com.melrovo.camera.manager.AppSettings;
import com.melrovo.camera.manager.DataRepository;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.melrovo.entity.data.EventNotificationAlert;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.io.File;
import java.util.List;

public class StorageUtils {

    private static long startTime;

    public static String saveCompressedBytes(byte[] data, String uid) {

        if (data == null) {

            return null;
        }
        long startTime = System.currentTimeMillis();
        String filePath = StorageUtils.buildSnapshotPath(uid);
        // 压缩和保存快照
        ImageCompressor.compressBytesToFile(data, filePath, 640, 640, 30);
        Logger2.i("compress spend time is " + (System.currentTimeMillis() - startTime));
        // cleanupOldEvents only queues work, so this returns without waiting for any deletion.
        cleanupOldEvents();
        return filePath;
    }

    public static String saveCompressedBitmap(Bitmap bitmap, String uid) {
        if (bitmap == null) {
            Logger2.e("save SDK CheckingInFile bitmap is null");
            return null;
        }
        startTime = System.currentTimeMillis();
        String filePath = StorageUtils.buildSnapshotPath(uid);
        // 压缩和保存快照
        ImageCompressor.compressBitmapToFile(bitmap, filePath, 640, 640, 30);
        cleanupOldEvents();
        return filePath;
    }

    public static String buildSnapshotPath(String uid) {
        if (TextUtils.isEmpty(uid)) {
            // Example: uid "42" gives snapshotDir + "snapshot_ID=42_" + millis + ".jpeg". A null
            // or empty uid puts "UN_KNOWN_" in place of "ID=42_".
            return BaseApplication.snapshotDir + "snapshot_" + "UN_KNOWN_" + System.currentTimeMillis() + ".jpeg";
        } else {
            return BaseApplication.snapshotDir + "snapshot_" + "ID=" + uid + "_" + System.currentTimeMillis() + ".jpeg";
        }
    }

    public static String buildFaceLibPath(String name) {

        // The name is appended with no separator, so "bob" becomes facePicDir +
        // "faceLibPicbob.jpeg".
        return BaseApplication.facePicDir + "faceLibPic" + name + ".jpeg";

    }

    public static double getAvailableSpaceGb(String sysPath) {
        double availableSpace = 0;
        // Returns 0 for an empty path, and also when StatFs throws for any reason.
        if (TextUtils.isEmpty(sysPath)) {
            return availableSpace;
        }
        try {
            File file = new File(sysPath);
            StatFs sf = new StatFs(file.getPath());
            long totalBlocks = sf.getAvailableBlocks();

            long blockSize = sf.getBlockSize();
            // Example: 4096-byte blocks times 262144 available blocks gives 1073741824 bytes,
            // which is 1.0 GB.
            availableSpace = blockSize * totalBlocks * 1.0 / 1024 / 1024 / 1024;
        } catch (Throwable e) {
            Logger2.e("getAvailSpaceByGb e=" + e.toString());
        }
        return availableSpace;
    }

    public static synchronized void cleanupOldEvents() {
        // The lock is released once the task is queued, not when the cleanup finishes.
        ThreadPoolManager.getInstance().getExecutor().execute(() -> {

            if (!AppSettings.getInstance().canSign()) {
                List<EventNotificationAlert> alertList = DataRepository.getInstance().getRecentEventAlerts(100);
                Logger2.e("storage is not enough  envet size is " + (alertList == null ? 0 : alertList.size()));
                // Fewer than 100 alerts means nothing is deleted, even when space is short. Any
                // list that reaches the loop has at least 100 entries, so indexes 0 to 49 always
                // exist.
                if (alertList != null && alertList.size() < 100) {
                    Logger2.e("envet is very little size is " + alertList.size());
                    return;
                }
                if (alertList != null && alertList.size() > 0) {
                    for (int i = 0; i < 50; i++) {
                        EventNotificationAlert alert = alertList.get(i);
                        // A picture file is deleted only when the alert carries a path, but every
                        // one of the 50 alert records is removed.
                        boolean isReserved = alert.getAccessControllerEvent() != null && alert.getAccessControllerEvent().getPicPath() != null;
                        if (isReserved) {
                            String deletePath = alert.getAccessControllerEvent().getPicPath();
                            Logger2.d("delete file " + deletePath);
                            deleteFileByPath(deletePath);
                        }
                        DataRepository.getInstance().deleteEventAlert(alert);
                    }
                }
            }

        });

    }

    public static long getDirectorySize(File dir) {
        long size = 0;
        File flist[];
        try {
            // listFiles gives null for a path that is not a readable directory. The catch then
            // returns the sum so far, which is 0 at that point.
            flist = dir.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getDirectorySize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            Logger2.e(e.toString());
        }

        return size;
    }

    /**
     * Children are always deleted recursively. deleteItSelf only decides whether this path goes
     * too, so false empties a directory but keeps it. true means no exception was thrown, not that
     * every entry was removed.
     */
    public static boolean deletePath(String path, boolean deleteItSelf) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            File file = new File(path);
            File[] fileList;
            if (file.isDirectory()) {
                fileList = file.listFiles();
                for (int i = 0; i < fileList.length; i++) {
                    deletePath(fileList[i].getAbsolutePath(), true);
                }
            }

            if (deleteItSelf) {
                if (!file.isDirectory()) {
                    deleteFileObject(file);
                } else {
                    // The directory itself is removed only if emptying it worked.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
            Logger2.i("delete file finish " + path);
            return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    public static void deleteFileByPath(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            // The size is subtracted in GB before delete is called, whether or not the delete
            // succeeds.
            AppSettings.getInstance().subSignCount(file.length() / 1024.0 / 1024.0 / 1024.0);
            file.delete();
        }
    }

    public static void deleteFileObject(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        AppSettings.getInstance().subSignCount(file.length() / 1024.0 / 1024.0 / 1024.0);
        file.delete();
    }

}
