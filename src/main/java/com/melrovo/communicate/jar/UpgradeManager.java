/*
 * Singleton client for the system "UPGRADE_SERVICE" binder. Each getInstance call looks the
 * service up again and stores it in a static field, so getInstance must run before startUpgrade or
 * getFirmwareCode. Call failures are caught and printed: startUpgrade then reports onError(-1) to
 * a non-null listener, and getFirmwareCode returns null.
 */
package com.melrovo.communicate.jar;

import android.os.ServiceManager;

import com.melrovo.communicate.aidl.UpgradeApi;

public class UpgradeManager {

    private static UpgradeApi mService;

    private static final String TAG = "InfoManager";

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        mService = UpgradeApi.Stub.asInterface(ServiceManager.getService("UPGRADE_SERVICE"));

        return Holder.INSTANCE;
    }

    public void startUpgrade(String path, UpgradeListener listener) {
        try {
            mService.startUpgrade(path, listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) listener.onError(-1);
        }
    }

    public String getFirmwareCode() {
        try {
            return mService.getFirmwareCode();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static class Holder {
        private static final UpgradeManager INSTANCE = new UpgradeManager();
    }

}
