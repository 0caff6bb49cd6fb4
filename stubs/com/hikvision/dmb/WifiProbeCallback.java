package com.hikvision.dmb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in: the device platform's Wi-Fi probe callback (AIDL); getInfo gets each probe result.
 */
public interface WifiProbeCallback extends IInterface {
    void getInfo(String info) throws RemoteException;

    abstract class Stub extends Binder implements WifiProbeCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
