/*
 * Client-side facade for the time service. Each public method fetches the current IInfoTime proxy
 * from InfoManager and forwards its arguments unchanged. On RemoteException it prints the stack
 * trace and returns a fixed fallback: -1, false or null. The class is a lazily created singleton
 * reached through getInstance(), and no call depends on another having run first.
 */
package com.hikvision.dmb.time;

import android.os.RemoteException;
import android.util.Log;

import com.hikvision.annotations.ApiManager;
import com.hikvision.annotations.Check;
import com.hikvision.dmb.IInfoTime;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.TimeSwitchConfig;

/**
 * Info时间信息接口管理类
 * <p>
 * 主要功能：
 * <p>
 * 1. 设置系统时间</br>
 * 2. 设置计划任务</br>
 * 3. 清除所有计划任务</br>
 * 4. 获取RTC时间</br>
 * 5. 获取计划任务</br>
 */
@ApiManager
@Check
public class InfoTimeManager {
    private static final String TAG = "InfoTimeManager";
    private static IInfoTime mService;
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes only a fully
     * constructed instance to other threads.
     */
    static volatile InfoTimeManager mInstance;

    private InfoTimeManager() {
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check, made under
     * the class lock, stops two racing threads from each constructing one.
     */
    public static InfoTimeManager getInstance() {
        if (mInstance == null) {
            synchronized (InfoTimeManager.class) {
                if (mInstance == null) {
                    mInstance = new InfoTimeManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Re-queries InfoManager on every call instead of reusing mService, so each request goes
     * through whatever proxy InfoManager holds at that moment.
     */
    private static IInfoTime getService() {
        mService = InfoManager.getInstance().getInfoTime();
        return mService;
    }

    /**
     * 设置系统时间
     *
     * @param time 时间
     * @return -1 IPC异常
     */
    public int setTime(long time) {
        Log.d(TAG, "setTime(), paras time = " + time);
        IInfoTime iService = getService();
        try {
            // The service's own status code is returned as is; only the IPC failure path below
            // produces -1.
            return iService.setTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置开关机计划任务
     *
     * @param offTime 关机时间
     * @param onTime  开机时间
     * @return -1 IPC异常
     */
    public int setTimeSwitch(long offTime, long onTime) {
        Log.d(TAG, "setTimeSwitch(), paras offTime = " + offTime + " onTime = " + onTime);
        IInfoTime iService = getService();
        try {
            return iService.setTimeSwitch(offTime, onTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 清除设置开关机计划任务
     *
     * @return true 成功，false 失败
     */
    public boolean clearPlan() {
        Log.d(TAG, "clearPlan()");
        IInfoTime iService = getService();
        try {
            return iService.clearPlan();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取rtc时间
     *
     * @return -1失败
     */
    public long getRtcTime() {
        Log.d(TAG, "getRtcTime()");
        IInfoTime iService = getService();
        try {
            return iService.getRtcTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 is the IPC-failure value for a method whose normal result is a time value, so callers
        // should test for it before using the result as a time.
        return -1;
    }

    /**
     * 获取计划任务
     *
     * @return 计划任务配置，null为失败
     */
    public TimeSwitchConfig getTimeSwitch() {
        Log.d(TAG, "getTimeSwitch()");
        IInfoTime iService = getService();
        try {
            return iService.getTimeSwitch();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null means the IPC call failed, so callers must null-check before reading the
        // configuration.
        return null;
    }
}
