package com.hikvision.dmb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/**
 * Stand-in: the system part of the device platform service (AIDL interface). Its one implementation
 * is DevicePlatform; every method may throw RemoteException as a Binder call does.
 */
public interface IInfoSystem extends IInterface {
    void shutdown() throws RemoteException;

    void reboot() throws RemoteException;

    boolean isShutDown() throws RemoteException;

    int setLogo(int logoType) throws RemoteException;

    int getLogoStatus() throws RemoteException;

    int execCommand(String command) throws RemoteException;

    String getMotherboardType() throws RemoteException;

    String getHardwareInfo() throws RemoteException;

    String getSystemVersion() throws RemoteException;

    String getDeviceType() throws RemoteException;

    String getSerialNumber() throws RemoteException;

    String getBuildDesc() throws RemoteException;

    int getAdbStatus() throws RemoteException;

    void openAdb() throws RemoteException;

    void closeAdb() throws RemoteException;

    String getUpgradeDirectory() throws RemoteException;

    String getTemperature() throws RemoteException;

    String getMcuVersion() throws RemoteException;

    String getSdPath() throws RemoteException;

    List<String> getUsbPath() throws RemoteException;

    boolean isExistMcu() throws RemoteException;

    String getVerificationCode() throws RemoteException;

    int setSecAll(String pwd) throws RemoteException;

    HighAndLowConfig getTemperatureProtect() throws RemoteException;

    int updateTemperatureProtect(HighAndLowConfig config) throws RemoteException;

    int replaceLogo(String logoPath) throws RemoteException;

    int replaceConfigLvds(String configPath) throws RemoteException;

    String getSdkVersion() throws RemoteException;

    String getSadpVersion() throws RemoteException;

    int systemUpgrade(String path) throws RemoteException;

    String getCpuUsageRate() throws RemoteException;

    String getGpuUsageRate() throws RemoteException;

    MemoryInfo getMemoryUsage() throws RemoteException;

    abstract class Stub extends Binder implements IInfoSystem {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
