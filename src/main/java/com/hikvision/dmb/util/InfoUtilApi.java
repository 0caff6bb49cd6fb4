package com.hikvision.dmb.util;

import com.hikvision.dmb.PackageInfo;
import com.hikvision.dmb.SwingCardCallback;

/**
 * Static calls of the utility part of the device platform, through InfoUtilManager.
 */
public class InfoUtilApi {
    public static int addProtection(String packageName, String processName, boolean isApp,
                                    String className, String actionName) {
        return InfoUtilManager.getInstance().addProtection(
                new PackageInfo(packageName, processName, isApp, className, actionName));
    }

    public static void enableProtection(String packageName, boolean enable) {
        InfoUtilManager.getInstance().enableProtection(packageName, enable);
    }

    public static boolean swingCard(SwingCardCallback callback) {
        return InfoUtilManager.getInstance().swingCard(callback);
    }

    public static boolean unregisterSwingCard(SwingCardCallback callback) {
        return InfoUtilManager.getInstance().unregisterSwingCard(callback);
    }
}
