package com.hikvision.dmb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in: the network part of the device platform service (AIDL interface). Its one implementation
 * is DevicePlatform; every method may throw RemoteException as a Binder call does.
 */
public interface IInfoNetwork extends IInterface {
    EthernetConfig getEthernetConfig() throws RemoteException;

    int updateEthernetConfig(EthernetConfig config) throws RemoteException;

    String getOptimalIp() throws RemoteException;

    boolean setEthernetEnabled(boolean isEnable) throws RemoteException;

    boolean startWifiprobeScan(WifiProbeCallback callback) throws RemoteException;

    boolean unregisterWifiprobe(WifiProbeCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IInfoNetwork {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
