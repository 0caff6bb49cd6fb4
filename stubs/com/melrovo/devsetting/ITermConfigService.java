package com.melrovo.devsetting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Stand-in: the configuration part of the terminal config service (AIDL interface); DevService implements it.
 */
public interface ITermConfigService extends IInterface {
    int setEnableDviMode(int mode) throws RemoteException;

    int getDviMode() throws RemoteException;

    int setOverScan(int mode) throws RemoteException;

    int getOverScan() throws RemoteException;

    int setLedHdmiRes(LcdHdmiConfig config) throws RemoteException;

    LcdHdmiConfig getLedHdmiRes() throws RemoteException;

    int getVolumePlanStatus() throws RemoteException;

    int setVolumePlanStatus(int status) throws RemoteException;

    int setVolume(int value) throws RemoteException;

    int getVolume() throws RemoteException;

    int setVolumeMode(int mode) throws RemoteException;

    int getVolumeMode() throws RemoteException;

    int setFaceParamConfig(FaceCompareCfg cfg) throws RemoteException;

    FaceCompareCfg getFaceParamConfig() throws RemoteException;

    int getPowerPlanStatus() throws RemoteException;

    int setPowerPlanStatus(int status) throws RemoteException;

    List<ComponentMeta> getComponentList() throws RemoteException;

    NtpServer getNtpServer() throws RemoteException;

    int setNtpServer(NtpServer server) throws RemoteException;

    int getEnableScreenLock() throws RemoteException;

    int setEnableScreenLock(int enableScreenLock) throws RemoteException;

    Response transConfig(Request request) throws RemoteException;

    List<ComponentMeta> getAutoStartComponentList() throws RemoteException;

    int setAutoStartComponentList(ComponentMeta meta) throws RemoteException;

    int recoveryDefaultParam() throws RemoteException;

    abstract class Stub extends Binder implements ITermConfigService {
        public static final String DESCRIPTOR = "com.melrovo.devsetting.ITermConfigService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITermConfigService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITermConfigService ? (ITermConfigService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
