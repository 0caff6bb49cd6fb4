package com.melrovo.communicate.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in: the listener of a firmware upgrade (AIDL interface).
 */
public interface IUpgradeListener extends IInterface {
    void onError(int code) throws RemoteException;

    void onCompleted() throws RemoteException;

    abstract class Stub extends Binder implements IUpgradeListener {
        public static final String DESCRIPTOR = "com.melrovo.communicate.aidl.IUpgradeListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IUpgradeListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IUpgradeListener ? (IUpgradeListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
