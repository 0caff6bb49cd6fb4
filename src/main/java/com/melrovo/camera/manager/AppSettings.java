/*
 * Holds the app's settings as a single shared instance. Most values are read and written through a
 * DataAccess storage service under path-like keys. When nothing is stored, each getter returns a
 * fixed default or a new empty config object, so callers never receive null from those getters.
 * The camera list comes from CameraStore, and the preview selection matches a stored IP against
 * that list. A built-in SDK camera is added on the first camera read. A few values live only in
 * memory (session readiness and the sign photo count), and canSign combines that count with free
 * storage and the stored photo limit.
 */
package com.melrovo.camera.manager;

import android.app.Activity;
import android.content.Intent;

import com.melrovo.activity.SettingActivity;
import com.melrovo.app.BaseApplication;
import com.melrovo.cameras.CameraStore;
import com.melrovo.cameras.StorageUtils;
import com.melrovo.entity.ExpansionConfig;
import com.melrovo.entity.ExpansionUnknownConfig;
import com.melrovo.entity.LogoConfig;
import com.melrovo.entity.WelcomeConfig;
import com.melrovo.focsignservice.FocSignService;
import com.melrovo.storage.DataAccess;
import com.melrovo.storage.bean.ServerParam;
import com.hikvision.dmb.network.InfoNetworkApi;
import com.hikvision.dmb.sadp.InfoSadpApi;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgDarkEyes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppSettings {
    /**
     * Fetched once in the constructor; every persisted getter and setter in this class goes
     * through this one service.
     */
    DataAccess storage;

    public static AppSettings getInstance() {
        return Holder.instance;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation guarantees it is constructed only once.
     */
    private static final class Holder {
        private static final AppSettings instance = new AppSettings();
    }

    /**
     * 打开设置界面
     */
    public void openSettings(Activity context) {
        Intent i = new Intent(context, SettingActivity.class);
        context.startActivity(i);
    }

    private AppSettings() {
        // The storage service is looked up once, when the singleton is built.
        storage = (DataAccess) FocSignService.getService("storage");
    }

    /**
     * 获取签到速度模式
     */
    public int getSignSpeedMode() {
        // Returns 2 when no mode has been stored yet.
        return storage.getInt("in/int/sign_speed_mode", 2);
    }

    /**
     * 设置签到速度模式
     */
    public void setSignSpeedMode(int mode) {
        storage.putInt("in/int/sign_speed_mode", mode);
    }


    /**
     * Merges the stored camera list with a one-time built-in camera and always returns a non-null
     * list.
     */
    public List<CfgDarkEyes> getCameras() {
        List<CfgDarkEyes> cfgDarkEyesList = CameraStore.getCameras();
        // A null list and an empty list are both replaced by a fresh empty list, so callers can
        // call size() and index it safely.
        if (cfgDarkEyesList == null || cfgDarkEyesList.size() == 0) {
            Logger2.warn("cfgDarkEyesList is null");
            cfgDarkEyesList = new ArrayList<>();
        }
        // The flag is cleared before the list is checked, so the built-in camera is offered only
        // on the very first call, even if that call already has cameras.
        if (isFirstTimeOpenCamera()) {
            setFirstTimeOpenCamera(false);
            // The built-in camera is added only when no other camera is configured and
            // SdkCameraManager reports face support.
            if (cfgDarkEyesList.size() == 0 && hasBuiltInCamera()) {
                CfgDarkEyes builtInCamera = new CfgDarkEyes();
                builtInCamera.setDeviceName(BaseApplication.getInstance().getString(R.string.txt_camera_built_in));
                builtInCamera.setSdkCamera(true);
                cfgDarkEyesList.add(builtInCamera);
                // Also registers the SDK camera with CameraStore, in addition to adding it to the
                // returned list.
                CameraStore.addSdkCamera();
            }
        }
        Logger2.debug("getCameras all camera is ：" + Arrays.toString(cfgDarkEyesList.toArray()));
        return cfgDarkEyesList;
    }

    /**
     * 设备是否激活
     *
     * @return true：已激活,false:未激活
     */
    public boolean isActivated() {
        return InfoSadpApi.isActivate();
    }

    /***
     * 获取logo 配置信息
     * @return LogoConfig
     */
    public LogoConfig getLogoConfig() {
        LogoConfig logo = storage.getData("in/structure/logo_name", LogoConfig.class);
        // Nothing stored yields an empty LogoConfig, which is not written back to storage.
        if (logo == null) {
            Logger2.warn("getLogoConfig is null");
            logo = new LogoConfig();
        }
        return logo;
    }

    public void setLogoConfig(LogoConfig logoConfig) {
        storage.putObject("in/structure/logo_name", logoConfig);
    }

    /**
     * 获取设备名称，未配置时返回IP地址
     *
     * @return 设备名称或IP地址
     */
    public String getServerIp() {
        ServerParam serverParam = storage.getData("service/structure/server_param", ServerParam.class);
        // A stored device name wins; a missing ServerParam or a null name falls back to the
        // device's optimal IP.
        if (serverParam != null && serverParam.getDeviceName() != null) {
            return serverParam.getDeviceName();
        }
        return InfoNetworkApi.getOptimalIp();
    }

    /**
     * 获取播报速度模式
     */
    public int getSpeechSpeedMode() {
        // Returns 3 when no mode has been stored yet.
        return storage.getInt("in/int/speech_speed_mode", 3);
    }

    /**
     * 设置播报速度模式
     */
    public void setSpeechSpeedMode(int mode) {
        storage.putInt("in/int/speech_speed_mode", mode);
    }

    /**
     * 获取欢迎词配置信息
     *
     * @return WelcomeConfig
     */
    public WelcomeConfig getWelcomeConfig() {
        WelcomeConfig welcomeConfig = storage.getData("in/structure/welcome_param", WelcomeConfig.class);
        // Nothing stored yields a new WelcomeConfig, which is not saved back.
        if (welcomeConfig == null) {
            Logger2.debug("getWelcomeConfig is null");
            welcomeConfig = new WelcomeConfig();
        }
        return welcomeConfig;
    }

    /**
     * 设置欢迎词配置信息
     */
    public void setWelcomeConfig(WelcomeConfig welcomeConfig) {
        storage.putObject("in/structure/welcome_param", welcomeConfig);
    }

    /**
     * 是否语音播报
     *
     * @return true/false
     */
    public boolean isVoiceBroadcast() {
        return storage.getBool("in/boolean/is_voice_broadcast", false);
    }

    /**
     * 设置语音播报
     *
     * @param broadcast true/false
     */
    public void setVoiceBroadcast(boolean broadcast) {
        storage.putBoolean("in/boolean/is_voice_broadcast", broadcast);
    }

    /**
     * 是否显示欢迎词
     *
     * @return true/false
     */
    public boolean isShowWelcomeSpeech() {
        return storage.getBool("in/boolean/is_show_welcome_speech", false);
    }

    /**
     * 是否显示欢迎词
     *
     * @param isShow true/false
     */
    public void setShowWelcomeSpeech(boolean isShow) {
        storage.putBoolean("in/boolean/is_show_welcome_speech", isShow);
    }

    /**
     * 设置是否是第一次启动DarkEyes
     */
    public void setFirstTimeLoginDarkeyes(boolean isFirstTime) {
        storage.putBoolean("in/boolean/is_first_time_login_darkeyes", isFirstTime);
    }

    /**
     * 是否是第一次启动DarkEyes
     */
    public boolean isFirstTimeLoginDarkeyes() {
        return storage.getBool("in/boolean/is_first_time_login_darkeyes", false);
    }

    /**
     * 获取识别结果停留时间
     *
     * @return 0：常驻，10：10秒，20：20秒，30：30秒，-1：不显示
     */
    public int getEventShowTime() {
        // Maps the stored tag to seconds, for example "20s" gives 20 and "no" gives -1. An
        // unrecognised tag logs a warning and yields 0, the same value as "always".
        String tag = storage.getString("in/string/event_record_show_time", "always");
        int isSuccess = 0;

        switch (tag) {
            case "always":
                isSuccess = 0;
                break;
            case "10s":
                isSuccess = 10;
                break;
            case "20s":
                isSuccess = 20;
                break;
            case "30s":
                isSuccess = 30;
                break;
            case "no":
                isSuccess = -1;
                break;
            default:
                Logger2.warn("getEventShowTime is errro");
                break;
        }

        return isSuccess;
    }

    /**
     * 获取识别结果停留时间
     *
     * @return always：常驻，10s：10秒，20s：20秒，30s：30秒, no : 不显示
     */
    public String getEventRecordShowTime() {
        // Returns the raw tag that getEventShowTime converts to seconds.
        return storage.getString("in/string/event_record_show_time", "always");
    }

    /**
     * 设置识别结果停留时间
     */
    public void setEventRecordShowTime(String time) {
        storage.putString("in/string/event_record_show_time", time);
    }

    /**
     * 是否显示识别结果面板
     *
     * @return true/false
     */
    public boolean isShowEventBackground() {
        // Unlike the other flags here, this one defaults to true when unset.
        return storage.getBool("in/boolean/is_show_event_background", true);
    }

    /**
     * 是否在后台启动
     */
    public boolean isRunInBackground() {
        return storage.getBool("in/boolean/is_run_in_background", false);
    }

    /**
     * 设置是否在后台启动
     */
    public void setRunInBackground(boolean runInBackground) {
        storage.putBoolean("in/boolean/is_run_in_background", runInBackground);
    }

    /**
     * 设置是否显示识别结果面板
     *
     * @param isShow true/false
     */
    public void setShowEventBackground(boolean isShow) {
        storage.putBoolean("in/boolean/is_show_event_background", isShow);
    }

    /**
     * 设置扩展功能的配置
     *
     * @param expansionConfig 扩展功能配置
     */
    public void setExpansionConfig(ExpansionConfig expansionConfig) {
        storage.putObject("in/structure/expansion", expansionConfig);
    }

    /**
     * 获取扩展功能的配置
     *
     * @return expansionConfig 扩展功能配置
     */
    public ExpansionConfig getExpansionConfig() {
        ExpansionConfig expansionConfig = storage.getData("in/structure/expansion", ExpansionConfig.class);
        // Nothing stored yields a new ExpansionConfig, which is not persisted.
        if (expansionConfig == null) {
            Logger2.warn("getExpansionConfig is null");
            expansionConfig = new ExpansionConfig();
        }
        return expansionConfig;
    }

    /**
     * 设置陌生人的扩展功能
     *
     * @param expansionUnknownConfig 扩展功能配置
     */
    public void setExpansionUnknownConfig(ExpansionUnknownConfig expansionUnknownConfig) {
        storage.putObject("in/structure/expansion_unknown", expansionUnknownConfig);
    }

    /**
     * 获取陌生人的扩展功能
     *
     * @return ExpansionUnknownConfig 扩展功能配置
     */
    public ExpansionUnknownConfig getExpansionUnknownConfig() {
        ExpansionUnknownConfig expansionConfig = storage.getData("in/structure/expansion_unknown", ExpansionUnknownConfig.class);
        // Nothing stored yields a new ExpansionUnknownConfig, which is not persisted.
        if (expansionConfig == null) {
            expansionConfig = new ExpansionUnknownConfig();
            Logger2.debug("getExpansionUnKnownConfig is null");
        }
        return expansionConfig;
    }

    /**
     * 获取签到照片数量
     */
    public int getFocSignInStorageSize() {
        // A limit of 0, which is also the default, is treated by canSign as no limit.
        return storage.getInt("in/int/focSignIn_storage_size", 0);
    }

    /**
     * 设置签到照片数量
     */
    public void setFocSignInStorageSize(int size) {
        storage.putInt("in/int/focSignIn_storage_size", size);
    }


    /**
     * Finds the position of the preview camera by matching the stored preview IP against each
     * camera's IP, falling back to index 0.
     */
    public int getPreviewCameraIndex() {
        // Calling getCameras may trigger its first-time built-in camera logic.
        List<CfgDarkEyes> cameras = getCameras();
        String index = getPreviewCameraIp();
        if (cameras.size() > 0) {
            for (int i = 0; i < cameras.size(); i++) {
                String deviceIP = cameras.get(i).getDeviceIp();
                // Cameras with a null IP are skipped and never match.
                if (deviceIP != null) {
                    if (deviceIP.equals(index)) {
                        return i;
                    }
                }
            }
            //如果没有找到相同的使用第一个使用
            CfgDarkEyes cfgDarkEyes = cameras.get(0);
            // Stores the first camera's IP so that later calls match it directly at index 0.
            setPreviewCameraIp(cfgDarkEyes.getDeviceIp());
        }
        // An empty list also returns 0, so callers must check the list size before indexing.
        return 0;
    }

    public String getPreviewCameraIp() {
        // Returns null when no preview camera has been chosen yet.
        return storage.getString("in/int/preview_camera_ip", null);
    }

    public void setPreviewCameraIp(String index) {
        storage.putString("in/int/preview_camera_ip", index);
    }

    /**
     * Kept only in memory and never stored, so it reads false again after a process restart.
     */
    private boolean sessionReady;

    public boolean isSessionReady() {
        return sessionReady;
    }

    public void setSessionReady(boolean sessionReady) {
        this.sessionReady = sessionReady;
    }

    public boolean hasBuiltInCamera() {
        // Decides whether getCameras may add the built-in SDK camera.
        return SdkCameraManager.isFaceSupported();
    }

    /**
     * 设置第一次请求摄像头
     */
    public void setFirstTimeOpenCamera(boolean is) {
        storage.putBoolean("in/boolean/is_first_time_open_camera", is);
    }


    /**
     * 第一次请求摄像头
     *
     * @return true/false
     */
    public boolean isFirstTimeOpenCamera() {
        // Defaults to true, so the first ever getCameras call sees it as true and then clears it.
        return storage.getBool("in/boolean/is_first_time_open_camera", true);
    }

    /**
     * 计算存储空间
     */
    public double getStorageRatio() {
        // Free space reported by StorageUtils for the application's root directory.
        return StorageUtils.getAvailableSpaceGb(BaseApplication.rootDir);
    }

    /**
     * 签到照片数目
     */
    private double signCount;

    /**
     * 存储空间不足或签到照片数目已达上限时不可签到
     */
    public boolean canSign() {
        // At 0.5 or below, signing is refused before the photo limit is checked.
        if (getStorageRatio() <= 0.5) {
            return false;
        }
        int size = getFocSignInStorageSize();
        // A zero limit means unlimited, so only free space matters.
        if (size == 0){
            return true;
        }
        // Refuses once the in-memory count reaches the limit: with a limit of 100, a count of 99
        // allows signing and 100 refuses it.
        return !(signCount >= size);

    }

    /**
     * 添加签到照片数目
     */
    public void addSignCount(double count) {
        // signCount is held only in memory and is changed only by these three methods.
        signCount = signCount + count;
    }

    /**
     * 减少签到照片数目
     */
    public void subSignCount(double count) {
        signCount = signCount - count;
    }

    /**
     * 重置签到照片数目
     */
    public void setSignCount(double count) {
        signCount = count;
    }



    /**
     * 当前界面是设置界面
     *
     * @return true/false
     */
    public boolean isInSettingView() {
        // A persisted flag, so its value survives restarts until it is set again.
        return storage.getBool("in/boolean/is_in_setting_view", false);
    }

    /**
     * 设置当前界面是否是设置界面
     */
    public void setInSettingView(boolean isInSettingView) {
        storage.putBoolean("in/boolean/is_in_setting_view", isInSettingView);
    }

    public boolean isNavigationBarEnabled() {
        // Only a stored value of exactly 1 means enabled; the default 0 and any other value read
        // as false.
        return storage.getInt("setting/int/navigation_bar_enable", 0) == 1;
    }
    public boolean isStatusBarEnabled() {
        // Only a stored value of exactly 1 means enabled.
        return storage.getInt("setting/int/status_bar_enable", 0) == 1;
    }

}
