/*
 * Gives apps one entry point to device system controls: power, logo, shell commands, ADB, hardware
 * and version queries, storage paths, temperature protection, upgrade, and CPU, GPU and memory
 * usage. A lazily created singleton forwards each call to an IInfoSystem service that getService
 * fetches from InfoManager on every call. Each method logs its call and returns the remote result
 * as is. On RemoteException it prints the trace and returns a fallback: -1 for most int actions,
 * 0, false or null for queries, "none" for version strings, "-1.00" for usage rates, and an empty
 * MemoryInfo for memory.
 */
package com.hikvision.dmb.system;

import android.os.RemoteException;
import android.util.Log;

import com.hikvision.annotations.ApiManager;
import com.hikvision.annotations.Check;
import com.hikvision.dmb.HighAndLowConfig;
import com.hikvision.dmb.IInfoSystem;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.JarVersion;
import com.hikvision.dmb.MemoryInfo;

import java.util.List;

@ApiManager
@Check
public class InfoSystemManager {
    private final static String TAG = "InfoSystemManager";
    /**
     * Overwritten by every getService call; each method works from the value getService returns,
     * not from this field.
     */
    private static IInfoSystem mService;
    /**
     * Volatile so that the unlocked read in getInstance never observes a partly constructed
     * instance.
     */
    static volatile InfoSystemManager mInstance;

    private InfoSystemManager() {

    }


    /**
     * api:InfoSystemManager.getInstance()
     */
    public static InfoSystemManager getInstance() {
        // Fast path: once the instance exists, callers skip the class lock entirely.
        if (null == mInstance) {
            synchronized (InfoSystemManager.class) {
                // Repeated under the lock so that two threads that both saw null cannot each
                // construct an instance.
                if (null == mInstance) {
                    mInstance = new InfoSystemManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * No caching: the reference comes from InfoManager on every call, so a later call picks up
     * whatever InfoManager currently hands out.
     */
    private static IInfoSystem getService() {
        mService = InfoManager.getInstance().getInfoSystem();
        return mService;
    }


    /**
     * api:InfoSystemManager.shutdown
     */
    public void shutdown() {
        Log.d(TAG, "shutdown()");
        IInfoSystem mInfoSystem = getService();
        try {
            // A void remote action gives no result, so after a RemoteException, which is only
            // printed, the caller cannot tell whether the shutdown request reached the service.
            mInfoSystem.shutdown();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * api:InfoSystemManager.reboot
     */
    public void reboot() {
        Log.d(TAG, "reboot()");
        IInfoSystem mInfoSystem = getService();
        try {
            mInfoSystem.reboot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * api:InfoSystemManager.isShutDown
     */
    public  boolean  isShutDown() { 
        Log.d(TAG, "isShutDown()");
        IInfoSystem mInfoSystem = getService();
        try {
            return  mInfoSystem.isShutDown();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A RemoteException reports false, the same value as a normal negative answer.
        return false;
    }

    /**
     * api:InfoSystemManager.setLogo
     */
    public int setLogo(int logoType) {
        Log.d(TAG, "setLogo(), paras logoType = " + logoType);
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.setLogo(logoType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 on failure; getLogoStatus below falls back to 0 instead.
        return -1;
    }

    /**
     * api:InfoSystemManager.getLogoStatus
     */
    public int  getLogoStatus() {
        Log.d(TAG, "getLogoStatus()");
        IInfoSystem mInfoSystem = getService();
        try {
            return  mInfoSystem.getLogoStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * api:InfoSystemManager.execCommand
     *
     *
     * @param command 需要执行的命令
     * @return  -1：执行失败
     */
    public int execCommand(String command) {
        // The full command string is written to the debug log before it is passed to the service
        // unchanged.
        Log.d(TAG, "execCommand(), paras command = " + command);
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.execCommand(command);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;

    }

    public String getMotherboardType() {
        Log.d(TAG, "getMotherboardType()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getMotherboardType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return  null;
    }

    public String getHardwareInfo() {
        Log.d(TAG, "getHardwareInfo()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getHardwareInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return  null;
    }

    /**
     * api:InfoSystemManager.getSystemVersion()
     */
    public String getSystemVersion() {
        Log.d(TAG, "getSystemVersion()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getSystemVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    public String getDeviceType() {
        Log.d(TAG, "getDeviceType()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getDeviceType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * api:InfoSystemManager.getSerialNumber()
     */
    public String getSerialNumber() {
        // build-time lookups; their results are not used
        InfoManager.getInstance().getSdkVersion().getSdkBuildTime();
        JarVersion.getJarBuildTime();
        Log.d(TAG, "getSerialNumber()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getSerialNumber();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * api:InfoSystemManager.getBuildDesc()
     */
    public String getBuildDesc() {

        Log.d(TAG, "getBuildDesc()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getBuildDesc();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * openAdb and closeAdb return nothing, so this int is this class's only way to read ADB state
     * after calling them; a RemoteException gives 0.
     */
    public int getAdbStatus() {
        Log.d(TAG, "getAdbStatus()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getAdbStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void openAdb() {
        Log.d(TAG, "openAdb()");
        IInfoSystem mInfoSystem = getService();
        try {
            mInfoSystem.openAdb();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void closeAdb() {
        Log.d(TAG, "closeAdb()");
        IInfoSystem mInfoSystem = getService();
        try {
            mInfoSystem.closeAdb();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getUpgradeDirectory() {
        Log.d(TAG, "getUpgradeDirectory()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getUpgradeDirectory();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getTemperature() {
        Log.d(TAG, "getTemperature()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;

    }

    public String getMcuVersion() {
        Log.d(TAG, "getMcuVersion()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getMcuVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSdPath() {
        Log.d(TAG, "getSdPath()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getSdPath();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A RemoteException returns null rather than an empty list, so callers must handle null as
     * well as any list the service returns.
     */
    public List<String> getUsbPath() {
        Log.d(TAG, "getUsbPath()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getUsbPath();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isExistMcu() {
        Log.d(TAG, "isExistMcu()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.isExistMcu();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getVerificationCode() {
        Log.d(TAG, "getVerificationCode()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getVerificationCode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The password goes to the service unchanged and, unlike execCommand's command, is not
     * included in the log message.
     */
    public int setSecAll(String pwd) {
        Log.d(TAG, "setSecAll()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.setSecAll(pwd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns the HighAndLowConfig object received from the service, or null on failure.
     * updateTemperatureProtect below sends a config the other way and returns the service's int
     * code, or -1.
     */
    public HighAndLowConfig getTemperatureProtect() {
        Log.d(TAG, "getTemperatureProtect()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getTemperatureProtect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int updateTemperatureProtect(HighAndLowConfig config) {
        Log.d(TAG, "updateTemperatureProtect()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.updateTemperatureProtect(config);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int replaceLogo(String logoPath) {
        Log.d(TAG, "updateTemperatureProtect()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.replaceLogo(logoPath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int replaceConfigLvds(String configPath) {
        Log.d(TAG, "replaceConfigLvds()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.replaceConfigLvds(configPath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public String getSdkVersion(){
        Log.d(TAG, "getSdkVersion()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getSdkVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Falls back to the string "none" instead of null, so callers can show the result without
        // a null check; getSadpVersion does the same.
        return "none";
    }

    /**
     * api:InfoSystemManager.getSadpVersion
     */
    public String getSadpVersion() {
        Log.d(TAG, "getSadpVersion()");
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.getSadpVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "none";
    }

    /**
     * api:InfoSystemManager.systemUpgrade
     *
     * @param path 可用于升级的安装包的路径
     * @return   升级结果
     */

    public int systemUpgrade(String path) {


        // The path is only logged and forwarded; this method does no check on it itself.
        Log.d(TAG, "systemUpgrade path = " + path);
        IInfoSystem mInfoSystem = getService();
        try {
            return mInfoSystem.systemUpgrade(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * get the cpu usage rate
     *
     *  api:InfoSystemManager.getCpuUsageRate
     */
    public String getCpuUsageRate() {
        Log.d(TAG,"getCpuUsageRate");
        IInfoSystem mInfoSystem = getService();
        try {
            return  mInfoSystem.getCpuUsageRate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // "-1.00" marks a failed call while keeping a numeric-looking string, so a caller that
        // parses it with Double.parseDouble gets -1.0 rather than an exception.
        return "-1.00";
    }

    /**
     *  api:InfoSystemManager.getGpuUsageRate
     * get the gpu usage rate
     */
    public String getGpuUsageRate() {
        Log.d(TAG,"getGpuUsageRate");
        IInfoSystem mInfoSystem = getService();
        try {
            return  mInfoSystem.getGpuUsageRate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "-1.00";
    }

    /**
     * get the memory usage
     *
     * api:InfoSystemManager.getMemoryUsage
     */
    public MemoryInfo getMemoryUsage() {
        Log.d(TAG,"getMemoryUsage");
        IInfoSystem mInfoSystem = getService();
        try {
            return  mInfoSystem.getMemoryUsage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returns a freshly constructed MemoryInfo on failure instead of null, so callers always
        // receive an object whose fields are whatever the no-argument constructor sets.
        return new MemoryInfo();
    }


}
