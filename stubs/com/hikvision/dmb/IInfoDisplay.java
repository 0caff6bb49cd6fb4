package com.hikvision.dmb;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.melrovo.devsetting.AutoBackLightConfig;

/**
 * Stand-in: the display part of the device platform service (AIDL interface). Its one implementation
 * is DevicePlatform; every method may throw RemoteException as a Binder call does.
 */
public interface IInfoDisplay extends IInterface {
    int getInputSource() throws RemoteException;

    int getBacklightValue() throws RemoteException;

    int setBacklightValue(int value) throws RemoteException;

    void disableBacklight() throws RemoteException;

    void enableBacklight() throws RemoteException;

    int getScreenType() throws RemoteException;

    int setScreenType(int type) throws RemoteException;

    int getScreenPolar() throws RemoteException;

    int setScreenPolar(int polar) throws RemoteException;

    int getScreenRotate() throws RemoteException;

    int setScreenRotate(int rotate) throws RemoteException;

    int updateAutoBackLight(AutoBackLightConfig autoBackLight) throws RemoteException;

    AutoBackLightConfig getAutoBackLight() throws RemoteException;

    int setHdmiForceResolution(int res) throws RemoteException;

    int getHdmiForceResolution() throws RemoteException;

    int getHik4kSupport() throws RemoteException;

    int setHik4kSupport(int support) throws RemoteException;

    Bitmap screenShot(int width, int height) throws RemoteException;

    boolean isScreenBright() throws RemoteException;

    String getResolution() throws RemoteException;

    int getColorTemp() throws RemoteException;

    int setColorTemp(int temperature) throws RemoteException;

    int getLtr303LuxValue() throws RemoteException;

    boolean getStatusBarEnable() throws RemoteException;

    void setStatusBarEnable(boolean enable) throws RemoteException;

    boolean getNavigationBarEnable() throws RemoteException;

    void setNavigationBarEnable(boolean enable) throws RemoteException;

    int getBacklightMinValue() throws RemoteException;

    int getBacklightMaxValue() throws RemoteException;

    int getPixelDensity() throws RemoteException;

    int setPixelDensity(int density) throws RemoteException;

    int setLedHdmiRes(LcdHdmiConfig lcdHdmiConfig) throws RemoteException;

    LcdHdmiConfig getLedHdmiRes() throws RemoteException;

    void closeScreen() throws RemoteException;

    abstract class Stub extends Binder implements IInfoDisplay {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
