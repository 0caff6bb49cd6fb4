package com.melrovo.communicate.aidl;

import android.os.RemoteException;
import android.util.Log;

import java.io.File;

/**
 * Stand-in for the firmware upgrade service (UPGRADE_SERVICE): an upgrade from an existing package
 * file completes and becomes the firmware code; a missing file fails with -1.
 */
public class UpgradeService extends UpgradeApi.Stub {
    private static final String TAG = "UpgradeService";
    private volatile String firmwareCode = "";

    @Override
    public void startUpgrade(String path, IUpgradeListener listener) {
        new Thread(() -> {
            File file = new File(path);
            Log.i(TAG, "upgrade from " + path);
            try {
                if (file.isFile()) {
                    firmwareCode = file.getName();
                    listener.onCompleted();
                } else {
                    listener.onError(-1);
                }
            } catch (RemoteException e) {
                Log.e(TAG, "listener gone", e);
            }
        }, "upgrade").start();
    }

    @Override
    public String getFirmwareCode() {
        return firmwareCode;
    }
}
