package com.hikvision.dmb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in: the time part of the device platform service (AIDL interface). Its one implementation
 * is DevicePlatform; every method may throw RemoteException as a Binder call does.
 */
public interface IInfoTime extends IInterface {
    int setTime(long time) throws RemoteException;

    int setTimeSwitch(long offTime, long onTime) throws RemoteException;

    boolean clearPlan() throws RemoteException;

    long getRtcTime() throws RemoteException;

    TimeSwitchConfig getTimeSwitch() throws RemoteException;

    abstract class Stub extends Binder implements IInfoTime {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
