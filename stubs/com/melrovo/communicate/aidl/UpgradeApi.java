package com.melrovo.communicate.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in: the firmware upgrade service behind UPGRADE_SERVICE; its stand-in is UpgradeService (AIDL interface).
 */
public interface UpgradeApi extends IInterface {
    void startUpgrade(String path, IUpgradeListener listener) throws RemoteException;

    String getFirmwareCode() throws RemoteException;

    abstract class Stub extends Binder implements UpgradeApi {
        public static final String DESCRIPTOR = "com.melrovo.communicate.aidl.UpgradeApi";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UpgradeApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof UpgradeApi ? (UpgradeApi) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
