/*
 * Client-side facade for the utility service. Almost every public method fetches the current
 * IInfoUtil proxy from InfoManager, forwards its arguments unchanged and, on RemoteException,
 * prints the stack trace and returns a per-method fallback. The fallbacks differ: most return -1,
 * false or null, but isStartup and isStartDMB return true, setUsbSwitch returns -4, setUsbState
 * returns 0 and getTaksInfo returns an empty TaskInfo, while the void methods report nothing.
 * isAvailable and getProperty are the exceptions: they read a system property through reflection
 * instead of calling the service. The class is a lazily created singleton reached through
 * getInstance().
 */
package com.hikvision.dmb.util;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.hikvision.annotations.ApiManager;
import com.hikvision.annotations.Check;
import com.hikvision.dmb.BreathingLampConfig;
import com.hikvision.dmb.IInfoUtil;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.PackageInfo;
import com.hikvision.dmb.SwingCardCallback;
import com.hikvision.dmb.TaskInfo;
import com.hikvision.dmb.UsbConfig;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Info 实用功能接口管理类
 * <p>
 * 主要功能：
 * <p>
 * 1. 添加保护应用</br>
 * 2. 使能保护应用</br>
 * 3. 注册启动应用</br>
 * 4. 关闭启动应用</br>
 * 5. 查询是否首次开机</br>
 * 6. 查询是否重启DMB进程</br>
 * 7. 设置重启DMB进程标志</br>
 * 8. 注册刷卡回调</br>
 * 9. 反注册刷卡回调</br>
 * 10. 泛在信息设备上行接口</br>
 * 11. 泛在信息设备获取状态接口</br>
 * 12. 清空泛在信息设备的遥控码 </br>
 * 13. 获取当前AIO的泛在信息设备列表</br>
 * 14. USB状态配置</br>
 */
@ApiManager
@Check
public class InfoUtilManager {
    private static final String TAG = "InfoUtilManager";
    private static IInfoUtil mService;
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes only a fully
     * constructed instance to other threads.
     */
    static volatile InfoUtilManager mInstance;

    private InfoUtilManager() {
    }

    /**
     * The outer check avoids locking once the instance exists. The inner check, made under the
     * class lock, stops two racing threads from both constructing one.
     */
    public static InfoUtilManager getInstance() {
        if (mInstance == null) {
            synchronized (InfoUtilManager.class) {
                if (mInstance == null) {
                    mInstance = new InfoUtilManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Fetches the proxy from InfoManager on every call rather than caching it, so each request
     * uses the proxy InfoManager currently holds.
     */
    private static IInfoUtil getService() {
        mService = InfoManager.getInstance().getInfoUtil();
        return mService;
    }

    /**
     * 添加保护应用
     *
     * @param packageInfo 完整的参与应用信息
     * @return -1：失败
     */
    public int addProtection(PackageInfo packageInfo) {
        // packageInfo must be non-null: its getters run while this log line is built, before the
        // service is reached, so a null argument throws NullPointerException here.
        Log.d(TAG, "addProtection() , paras packageName = " + packageInfo.getPackageName()
                + " processName= " + packageInfo.getProcessName() + " isApp = " + packageInfo.isApp()
                + " className = " + packageInfo.getClassName() + " actionName = " + packageInfo.getActionName());
        IInfoUtil iService = getService();
        try {
            return iService.addProtection(packageInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 使能保护应用
     *
     * @param packageName 包名
     * @param enable      true：使能；false：不使能；
     */
    public void enableProtection(String packageName, boolean enable) {
        Log.d(TAG, "enableProtection(), paras packageName = " + packageName + " enable = " + enable);
        IInfoUtil iService = getService();
        try {
            // This method is void, so an IPC failure is only printed and the caller gets no sign
            // that the request did not go through. startUp, closeDown and setAccessControl behave
            // the same way.
            iService.enableProtection(packageName, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册启动应用
     *
     * @param packageName 包名
     * @param version     新版本
     */
    public void startUp(String packageName, String version) {
        Log.d(TAG, "startUp(), paras packageName = " + packageName + " = " + version);
        IInfoUtil iService = getService();
        try {
            iService.startUp(packageName, version);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭启动应用
     *
     * @param packageName 包名
     */
    public void closeDown(String packageName) {
        Log.d(TAG, "closeDown(), paras packageName = " + packageName);
        IInfoUtil iService = getService();
        try {
            iService.closeDown(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询是否首次开机
     *
     * @return true：开机第一次启动；false：不是第一次启动；IPC异常时返回true
     */
    public boolean isStartup() {
        Log.d(TAG, "isStartup()");
        IInfoUtil iService = getService();
        try {
            return iService.isStartup();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Fails towards true, so an IPC failure looks to the caller exactly like a first start
        // after boot.
        return true;
    }

    /**
     * 查询是否重启DMB进程
     *
     * @return true：重启；false：不重启；
     */
    public boolean isStartDMB() {
        Log.d(TAG, "isStartDMB()");
        IInfoUtil iService = getService();
        try {
            return iService.isStartDMB();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // As with isStartup, an IPC failure reads as true, the same answer as a service reporting
        // that a restart is needed.
        return true;
    }

    /**
     * 设置重启DMB进程标志
     *
     * @return true：成功, false：失败；
     */
    public boolean setStartDMBFlag() {
        Log.d(TAG, "isStartDMB()");
        IInfoUtil iService = getService();
        try {
            return iService.setStartDMBFlag();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on IPC failure, so the caller cannot treat the flag as set.
        return false;
    }

    /**
     * 注册刷卡回调
     *
     * @param callback 回调接口
     * @return true：成功, false：失败；
     */
    public boolean swingCard(SwingCardCallback callback) {
        Log.d(TAG, "swingCard()");
        IInfoUtil iService = getService();
        try {
            // The callback is handed to the service unchanged; false covers both a refused
            // registration and an IPC failure.
            return iService.swingCard(callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 反注册刷卡回调
     *
     * @return true: 反注册成功
     */
    public boolean unregisterSwingCard(SwingCardCallback callback) {
        Log.d(TAG, "unregisterSwingCard()");
        IInfoUtil iService = getService();
        try {
            return iService.unregisterSwingCard(callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 泛在信息设备上行接口
     *
     * @param type 泛在信息设备ID
     * @return true: 上行成功
     */
    public boolean setGhzState(byte type) {
        Log.d(TAG, "subGhzSetHostState");
        IInfoUtil iService = getService();
        try {
            // The single byte is passed through without any range check on this side.
            return iService.setGhzState(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 泛在信息设备获取状态接口
     *
     * @return 泛在信息设备ID，-1：失败
     */
    public int getGhzState() {
        Log.d(TAG, "subGhzGetHostState");
        IInfoUtil iService = getService();
        try {
            // Returns the service's device ID; -1 only on IPC failure.
            return iService.getGhzState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 清空泛在信息设备的遥控码
     *
     * @return true: 清空成功
     */
    public boolean clearGhzSerialNum() {
        Log.d(TAG, "subGhzClearRmtcSerialNum");
        IInfoUtil iService = getService();
        try {
            return iService.clearGhzSerialNum();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前AIO的泛在信息设备列表
     *
     * @return 设备列表，null：失败
     */
    public String getGhzSerialNum() {
        Log.d(TAG, "subGhzGetRmtcSerialNum");
        IInfoUtil iService = getService();
        try {
            return iService.getGhzSerialNum();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * USB状态 on/off 设置
     *
     * @param isOn true：打开，false：关闭
     * @return -4：IPC异常
     */
    public int setUsbSwitch(boolean isOn) {
        Log.d(TAG, "setUsbSwitch()");
        IInfoUtil iService = getService();
        try {
            return iService.setUsbSwitch(isOn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // This method's IPC-failure value is -4 rather than -1, so callers must compare against -4
        // here.
        return -4;
    }

    /**
     * USB状态配置
     *
     * @param usbConfig usb配置
     * @return IPC异常时返回0
     */
    public int setUsbState(UsbConfig usbConfig) {
        Log.d(TAG, "setUsbSwitch()");
        IInfoUtil iService = getService();
        try {
            return iService.setUsbState(usbConfig);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // This method's IPC-failure value is 0, unlike the -1 most other int methods use.
        return 0;
    }

    /**
     * Returns true only when the system property reads exactly "1". For example, "1" gives true,
     * while "0" passes the emptiness check but fails equals and gives false. An unset property or
     * a failed reflective read yields an empty string from getProperty, which fails the first
     * test. The property is read twice, once per test.
     */
    public boolean isAvailable() {
        if (!TextUtils.isEmpty(getProperty("sys.hik.sdk")) && getProperty("sys.hik.sdk").equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通过反射读取系统属性，失败时返回空字符串
     */
    public static String getProperty(String property) {
        String ret = "";
        try {
            // SystemProperties is not part of the public SDK, so it is looked up by name through
            // reflection instead of being imported.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class);
            // get(String) is static, so the receiver passed to invoke is ignored; the value comes
            // back as Object and is cast to String.
            ret = (String) (method.invoke(cls, property));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally discards any throwable still propagating, so the method
            // always returns ret. That value is the empty string whenever the lookup failed before
            // assignment.
            return ret;
        }
    }

    /**
     * 设置白名单
     *
     * @param isEnable true:开启，false:关闭
     * @return -1:失败
     */
    public int setWhiteListState(boolean isEnable) {
        Log.d(TAG, "setWhiteListState " + "enable " + isEnable);
        IInfoUtil iService = getService();
        try {
            // The whitelist methods below all forward to the service and return its code, with -1
            // only on IPC failure.
            return iService.setWhiteListState(isEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 添加白名单
     *
     * @param packageName 包名
     * @return -1：失败
     */
    public int addWhiteList(String packageName) {
        Log.d(TAG, "addWhiteList " + "packageName = " + packageName);
        IInfoUtil iService = getService();
        try {
            return iService.addWhiteList(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 移除白名单
     *
     * @param packageName 包名
     * @return -1：失败
     */
    public int removeWhiteList(String packageName) {
        Log.d(TAG, "removeWhiteList " + "packageName = " + packageName);
        IInfoUtil iService = getService();
        try {
            return iService.removeWhiteList(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取白名单
     *
     * @return 白名单包名，null：失败
     */
    public List<String> getWhiteList() {
        Log.d(TAG, " getWhiteList ");
        IInfoUtil iService = getService();
        try {
            return iService.getWhiteList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null signals IPC failure, so callers must null-check before iterating the list.
        return null;
    }

    /**
     * 判断是否已经加入白名单
     *
     * @param packageName 包名
     * @return true:存在，false：不存在
     */
    public boolean isInWhiteList(String packageName) {
        Log.d(TAG, " isInWhiteList " + "packageName =" + packageName);
        IInfoUtil iService = getService();
        try {
            return iService.isInWhiteList(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False is returned both when the package is not listed and when the IPC call fails.
        return false;
    }

    /**
     * 静默安装
     *
     * @param apkPath apk路径
     * @return -1：失败
     */
    public int silentInstallation(String apkPath) {
        Log.d(TAG, " silentInstallation " + "path =" + apkPath);
        IInfoUtil iService = getService();
        try {
            return iService.silentInstallation(apkPath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // apkPath is forwarded as a plain string; this side does not check that the file exists.
        return -1;
    }

    /**
     * 获取root权限
     *
     * @return -1：失败
     */
    public int getRoot() {
        Log.d(TAG, " getRoot ");
        IInfoUtil iService = getService();
        try {
            return iService.getRoot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取最近任务信息
     *
     * @return 任务信息，失败时返回空的TaskInfo
     */
    public TaskInfo getTaksInfo(String packageName) {
        Log.d(TAG, " getTaksInfo ");
        IInfoUtil iService = getService();
        try {
            return iService.getTaksInfo(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // On IPC failure it returns a freshly constructed TaskInfo instead of null. Callers can
        // read it without a null check, but its fields do not come from the service.
        return new TaskInfo();
    }

    /**
     * 26位发送韦根
     *
     * @param data 数据
     */
    public boolean sendWiegand26(String data) {
        // Unlike the earlier methods, the Wiegand and lock methods log nothing before calling the
        // service.
        IInfoUtil iService = getService();
        try {
            return iService.sendWiegand26(data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 34位发送韦根
     *
     * @param data 数据
     */
    public boolean sendWiegand34(String data) {
        IInfoUtil iService = getService();
        try {
            return iService.sendWiegand34(data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 注册韦根回调
     */
    public boolean registerWiegandCallback(SwingCardCallback callback) {
        IInfoUtil iService = getService();
        try {
            // Registration forwards to the service's startWiegandRecvService, and
            // unregisterWiegandCallback forwards to stopWiegandRecvService, so the two form a
            // start/stop pair.
            return iService.startWiegandRecvService(callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Pass the same callback used in registerWiegandCallback; false covers both a service refusal
     * and an IPC failure.
     */
    public boolean unregisterWiegandCallback(SwingCardCallback callback) {
        IInfoUtil iService = getService();
        try {
            return iService.stopWiegandRecvService(callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置是否禁止刷卡
     *
     * @param isBlackList true:开启禁止刷卡，false:恢复刷卡
     */
    public void setAccessControl(boolean isBlackList) {
        IInfoUtil iService = getService();
        try {
            // A failed call is silent here, so reading the value back with getAccessControl is the
            // way to confirm the setting.
            iService.setAccessControl(isBlackList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取是否禁止刷卡
     *
     * @return true:开启禁止刷卡，false:恢复刷卡
     */
    public boolean getAccessControl() {
        IInfoUtil iService = getService();
        try {
            return iService.getAccessControl();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on IPC failure is indistinguishable from the normal answer that swiping is
        // allowed.
        return false;
    }

    /**
     * 电子锁状态控制
     *
     * @param id 锁的id
     * @return -1表示错误
     */
    public int setElectricLock(int id, boolean isOpen) {
        IInfoUtil iService = getService();
        try {
            // id and isOpen are forwarded unchanged; no lock-id range is checked on this side.
            return iService.setElectricLock(id, isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取电子锁状态
     *
     * @param id 锁的id
     * @return true:表示已打开，false表示没有打开或出错
     */
    public boolean getElectricLock(int id) {
        IInfoUtil iService = getService();
        try {
            return iService.getElectricLock(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers a closed lock, a service error and an IPC failure alike.
        return false;
    }

    /**
     * 设置呼吸灯的配置
     *
     * @param config 呼吸灯配置，详见{@link BreathingLampConfig}
     * @return -1表示错误
     */
    public int setBlnControl(BreathingLampConfig config) {
        IInfoUtil iService = getService();
        try {
            // The config object is passed through as is; -1 only on IPC failure.
            return iService.setBlnControl(config);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置配对功能的状态
     *
     * @param state 配对状态
     * @return -1表示错误
     */
    public int setPairingFuncState(int state) {
        IInfoUtil iService = getService();
        try {
            return iService.setPairingFuncState(state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取配对功能的状态
     *
     * @return 配对状态，-1表示错误
     */
    public int getPairingFuncState() {
        IInfoUtil iService = getService();
        try {
            return iService.getPairingFuncState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 on IPC failure; otherwise the service's pairing state is returned unchanged.
        return -1;
    }

}
