package com.hikvision.dmb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/**
 * Stand-in: the util part of the device platform service (AIDL interface). Its one implementation
 * is DevicePlatform; every method may throw RemoteException as a Binder call does.
 */
public interface IInfoUtil extends IInterface {
    int addProtection(PackageInfo packageInfo) throws RemoteException;

    void enableProtection(String packageName, boolean enable) throws RemoteException;

    void startUp(String packageName, String version) throws RemoteException;

    void closeDown(String packageName) throws RemoteException;

    boolean isStartup() throws RemoteException;

    boolean isStartDMB() throws RemoteException;

    boolean setStartDMBFlag() throws RemoteException;

    boolean swingCard(SwingCardCallback callback) throws RemoteException;

    boolean unregisterSwingCard(SwingCardCallback callback) throws RemoteException;

    boolean setGhzState(byte type) throws RemoteException;

    int getGhzState() throws RemoteException;

    boolean clearGhzSerialNum() throws RemoteException;

    String getGhzSerialNum() throws RemoteException;

    int setUsbSwitch(boolean isOn) throws RemoteException;

    int setUsbState(UsbConfig usbConfig) throws RemoteException;

    int setWhiteListState(boolean isEnable) throws RemoteException;

    int addWhiteList(String packageName) throws RemoteException;

    int removeWhiteList(String packageName) throws RemoteException;

    List<String> getWhiteList() throws RemoteException;

    boolean isInWhiteList(String packageName) throws RemoteException;

    int silentInstallation(String apkPath) throws RemoteException;

    int getRoot() throws RemoteException;

    TaskInfo getTaksInfo(String packageName) throws RemoteException;

    boolean sendWiegand26(String data) throws RemoteException;

    boolean sendWiegand34(String data) throws RemoteException;

    boolean startWiegandRecvService(SwingCardCallback callback) throws RemoteException;

    boolean stopWiegandRecvService(SwingCardCallback callback) throws RemoteException;

    void setAccessControl(boolean isBlackList) throws RemoteException;

    boolean getAccessControl() throws RemoteException;

    int setElectricLock(int id, boolean isOpen) throws RemoteException;

    boolean getElectricLock(int id) throws RemoteException;

    int setBlnControl(BreathingLampConfig config) throws RemoteException;

    int setPairingFuncState(int state) throws RemoteException;

    int getPairingFuncState() throws RemoteException;

    abstract class Stub extends Binder implements IInfoUtil {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
