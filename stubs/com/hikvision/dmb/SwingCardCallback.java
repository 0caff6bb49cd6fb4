package com.hikvision.dmb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in: the device platform's card reader callback (AIDL); getInfo gets each card number read.
 */
public interface SwingCardCallback extends IInterface {
    void getInfo(String info) throws RemoteException;

    abstract class Stub extends Binder implements SwingCardCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
