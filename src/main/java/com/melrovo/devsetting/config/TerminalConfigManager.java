/*
 * Client-side wrapper around the terminal configuration service, reached through a lazily created
 * singleton. Each public call fetches the service interface again from FocSignSetManager. If none
 * is available it returns 3010 for int results or null for object results; otherwise it forwards
 * the arguments to the matching remote method. A RemoteException is printed and becomes -1 or
 * null, so object-returning methods give null for both an unavailable service and a failed call.
 * Most failure paths also record 3010 through ErrorMessages.setErrCode before returning, but the
 * two power-plan methods do not.
 */
package com.melrovo.devsetting.config;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.melrovo.devsetting.ComponentMeta;
import com.melrovo.devsetting.FaceCompareCfg;
import com.melrovo.devsetting.FocSignSetManager;
import com.melrovo.devsetting.ITermConfigService;
import com.melrovo.devsetting.LcdHdmiConfig;
import com.melrovo.devsetting.NtpServer;
import com.melrovo.devsetting.Request;
import com.melrovo.devsetting.Response;
import com.melrovo.status.ErrorMessages;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class TerminalConfigManager {

    private final static String TAG = "TerminalConfigManager";

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * constructed instance.
     */
    static volatile TerminalConfigManager mInstance;

    /**
     * Holds only the last service fetched; getService overwrites it on every call and is the only
     * code that reads it.
     */
    private static ITermConfigService mService;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private TerminalConfigManager(){
    }

    /**
     * Double-checked locking: the outer test keeps later calls free of the lock, and the inner
     * test under the lock stops two threads that both saw null from each creating an instance.
     */
    public static TerminalConfigManager getInstance(){
        if(mInstance == null){
            synchronized (TerminalConfigManager.class){
                if(mInstance == null){
                    mInstance = new TerminalConfigManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Works in two stages: returns 3000 when the property gate is off, without touching the
     * service; 3010 when the gate passes but getService returns null; and 0 otherwise. It records
     * no error code.
     */
    public int isConfigServiceAvailable(){
        if(!isAvailable()){
            return 3000;
        }else {
            if(getService() == null){
                return 3010;
            }else {
                return 0;
            }
        }
    }

    /**
     * True only when the property com.melrovo.devsetting reads exactly "1". An unset value, or any
     * lookup failure (which getProperty turns into ""), gives false. The property is fetched
     * twice.
     */
    private boolean isAvailable() {
        return !TextUtils.isEmpty(getProperty("com.melrovo.devsetting")) && getProperty("com.melrovo.devsetting").equals("1");
    }

    /**
     * Reads a system property through reflection on android.os.SystemProperties.
     */
    private String getProperty(String key) {
        try {
            // SystemProperties is not public platform API, so it is reached by reflection;
            // get(String) is static, so the receiver passed to invoke is ignored.
            Class cls = Class.forName("android.os.SystemProperties");
            Object ob = null;
            Method method = cls.getMethod("get", String.class);
            ob = method.invoke(cls, key);
            return (String) ob;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } catch (Throwable e) {
            return "";
        }
    }


    /**
     * Not cached: each call returns whatever FocSignSetManager holds at that moment, so every
     * public method sees the current binding.
     */
    private static ITermConfigService getService(){

        mService = FocSignSetManager.getInstance().getTermConfigService();

        return mService;

    }

    public  int setEnableDviMode(int mode){
        Log.d(TAG,"setEnableDviMode()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            // Passes on the service's own result code; the -1 below is reached only after a
            // RemoteException.
            return service.setEnableDviMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public  int getDviMode(){
        Log.d(TAG,"getDviMode()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        } try {
            return service.getDviMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public  int setEnableScaleMode(int mode){
        Log.d(TAG,"setEnableScacleMode()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            // The scale-mode setting travels through the service's overscan call, and getScaleMode
            // reads it back through getOverScan.
            return service.setOverScan(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public  int getScaleMode(){
        Log.d(TAG,"getScacleMode()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            return service.getOverScan();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    public  int setLedHdmiRes(LcdHdmiConfig config){
        Log.d(TAG,"setLedHdmiRes()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            return service.setLedHdmiRes(config);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public  LcdHdmiConfig getLedHdmiRes(){
        Log.d(TAG,"getLedHdmiRes()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            // Object-returning getters signal an unavailable service with null rather than 3010,
            // though they still record 3010 in ErrorMessages.
            return null;
        }
        try {
            return service.getLedHdmiRes();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public  int getVolumePlanStatus(){
        Log.d(TAG,"getVolumePlanStatus()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            return service.getVolumePlanStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public  int setVolumePlanStatus(int status){
        Log.d(TAG,"setVolumePlanStatus()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            return service.setVolumePlanStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public  int setVolume(int value){
        Log.d(TAG,"setVolume()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            return service.setVolume(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    public  int getVolume(){
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        // Unlike the other methods, this one logs after the call, so the log shows the value read,
        // or -1 when the remote call failed.
        int volume;
        try {
            volume = service.getVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
            volume = -1;
        }
        Log.d(TAG,"getVolume()" + volume);
        return volume;
    }


    /**
     * Set audio channel
     */
    public  int setVolumeMode(int mode){
        Log.d(TAG,"setVolumeMode()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            return service.setVolumeMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * Get audio channel
     */
    public  int getVolumeMode(){
        Log.d(TAG,"getVolumeMode()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            return service.getVolumeMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Set face recognition param
     * @param cfg {@link FaceCompareCfg}
     */
    public  int setFaceParamConfig(FaceCompareCfg cfg){
        Log.d(TAG,"setFaceParamConfig()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            return service.setFaceParamConfig(cfg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get face recognition param
     * @return {@link FaceCompareCfg}
     */
    public  FaceCompareCfg getFaceParamConfig(){
        Log.d(TAG,"getFaceParamConfig()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return null;
        }
        try {
            return service.getFaceParamConfig();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }




    /**
     * 获取当前供电模式
     */
    public  int getPowerPlanStatus(){
        Log.d(TAG,"getPowerPlanStatus()");
        ITermConfigService service = getService();
        if(service == null){
            // Returns 3010 without recording it through ErrorMessages.setErrCode, unlike most
            // other methods here.
            return 3010;
        }
        try {
            return service.getPowerPlanStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置供电模式
     */
    public  int setPowerPlanStatus(int status){
        Log.d(TAG,"setPowerPlanStatus()");
        ITermConfigService service = getService();
        if(service == null){
            return 3010;
        }
        try {
            return service.setPowerPlanStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get component list
     */
    public  List<ComponentMeta> getComponentList(){
        Log.d(TAG,"getComponentList()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return null;
        }
        // The empty list set here is what callers get if the remote call throws; on success the
        // service's result replaces it, even if that result is null.
        List<ComponentMeta> componentMetas = new ArrayList<>();
        try {
            componentMetas = service.getComponentList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return componentMetas;
    }

    /**
     * Get ntp server
     */
    public  NtpServer getNtpServer(){
        Log.d(TAG,"getNtpServer()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return null;
        }
        try {
            return service.getNtpServer();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Set ntp server
     */
    public  int setNtpServer(NtpServer server){
        Log.d(TAG,"setNtpServer()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            // The server object is forwarded as given; null is not checked here.
            return service.setNtpServer(server);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public  int getEnableScreenLock(){
        Log.d(TAG,"getEnableScreenLock()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            return service.getEnableScreenLock();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public  int setEnableScreenLock(int enableScreenLock){
        Log.d(TAG,"setEnableScreenLock()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            // The value is forwarded without a range check, so anything outside the API's
            // DISABLE/ENABLE pair reaches the service as is.
            return service.setEnableScreenLock(enableScreenLock);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    public  Response transConfig(Request request){
        Log.d(TAG,"transConfig()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return null;
        }
        try {
            // Generic request/response channel: the Request goes to the service unchanged and its
            // Response comes back as is, or null on failure.
            return service.transConfig(request);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Get auto-start component list
     */
    public  List<ComponentMeta> getAutoStartComponentList(){
        Log.d(TAG,"getAutoStartComponentList()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return null;
        }
        // Same rule as getComponentList: an empty list when the remote call throws, otherwise the
        // service's result.
        List<ComponentMeta> componentMetas = new ArrayList<>();
        try {
            componentMetas = service.getAutoStartComponentList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return componentMetas;
    }


    /**
     * Set auto-start component
     */
    public  int setAutoStartComponentList(ComponentMeta meta){
        Log.d(TAG,"setAutoStartComponentList()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            // Sends a single ComponentMeta per call, and the service's code is returned directly.
            return service.setAutoStartComponentList(meta);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * To restore factory parameters
     */
    public  int recoveryDefaultParam(){
        Log.d(TAG,"recoveryDefaultParam()");
        ITermConfigService service = getService();
        if(service == null){
            ErrorMessages.setErrCode(3010);
            return 3010;
        }
        try {
            // The reset happens in the service; this method reports only the service's code, or
            // 3010 or -1 on failure.
            return service.recoveryDefaultParam();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    
}
