package com.melrovo.devsetting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in: the control part of the terminal config service (AIDL interface); DevService implements it.
 */
public interface ITermControlService extends IInterface {
    void reboot() throws RemoteException;

    void powerOn() throws RemoteException;

    void powerOff() throws RemoteException;

    void enableKeepAlive(String host, int port) throws RemoteException;

    abstract class Stub extends Binder implements ITermControlService {
        public static final String DESCRIPTOR = "com.melrovo.devsetting.ITermControlService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITermControlService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITermControlService ? (ITermControlService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
