/*
 * Static helpers for a connectivity check, SD card path building with a fixed fallback, recursive
 * directory creation, the current language code, and disposing several RxJava Disposables at once.
 */
package com.melrovo.cameras;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.melrovo.app.BaseApplication;
import com.hikvision.dmb.system.InfoSystemApi;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.io.File;

import io.reactivex.disposables.Disposable;

public class SystemUtils {
    // 检查网络是否可用
    public static boolean isNetworkAvailable(Application context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Any active network that reports itself available gives true; the type check below does
        // not change the result.
        if (activeNetwork != null && activeNetwork.isAvailable()) {
            // 所有类型的可用连接都视为有效
            if (activeNetwork.getType() != ConnectivityManager.TYPE_WIFI && activeNetwork.getType() != ConnectivityManager.TYPE_ETHERNET) {
                activeNetwork.getType();
            }
            return true;
        }
        return false; // 网络不可用
    }

    public static String getSdCardPath(String source) {
        String sdPath = InfoSystemApi.getSdPath();
        String sdLogPath;
        if (!TextUtils.isEmpty(sdPath)) {
            // Example: SD path "/storage/sd" with source "log" gives "/storage/sd/log/". An empty
            // SD path gives "/mnt/sdcard/log/". Both results end with a separator.
            sdLogPath = sdPath + File.separator + source + File.separator;
        } else {
            sdLogPath = File.separator + "mnt" + File.separator + "sdcard" + File.separator + source + File.separator;
        }
        return sdLogPath;
    }

    public static void ensureDirectory(String playPath) {
        File file = new File(playPath);
        // Missing ancestors are created first, from the top down. A failed mkdirs is only logged,
        // so callers are not told about it.
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (!parent.exists()) {
                ensureDirectory(parent.getPath());
            }
            if (!file.mkdirs()) {
                Logger2.e("mkdir playPath:" + playPath + " error");
            } else {
                Logger2.d("mkdir playPath:" + playPath + " success");
            }
        }
    }

    public static String getLanguage() {
        // Returns the language code of the configuration's primary locale, for example "en".
        return BaseApplication.getInstance().getResources().getConfiguration().locale.getLanguage();
    }

    public static void disposeAll(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            // Null entries and entries already disposed are skipped.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
