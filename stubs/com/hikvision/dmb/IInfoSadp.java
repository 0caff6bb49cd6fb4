package com.hikvision.dmb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in: the sadp part of the device platform service (AIDL interface). Its one implementation
 * is DevicePlatform; every method may throw RemoteException as a Binder call does.
 */
public interface IInfoSadp extends IInterface {
    int passwordVerifiers(String password) throws RemoteException;

    boolean isOnline() throws RemoteException;

    boolean isActivate() throws RemoteException;

    int startSadp(String softVersion) throws RemoteException;

    void stopSadp() throws RemoteException;

    int modifyPassword(String newPassword) throws RemoteException;

    boolean recovery() throws RemoteException;

    String getPassword() throws RemoteException;

    int setSadpEnable(String password, boolean enable) throws RemoteException;

    int getSadpEnable() throws RemoteException;

    abstract class Stub extends Binder implements IInfoSadp {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
