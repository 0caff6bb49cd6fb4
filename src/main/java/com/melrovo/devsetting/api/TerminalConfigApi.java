/*
 * Static facade over the terminal configuration service. Almost every method forwards its
 * arguments to the TerminalConfigManager singleton and returns that result unchanged, so callers
 * get the manager's conventions: 3010 when no service can be obtained, and -1 or null when the
 * remote call throws. Only enableKeepAlive and getIPCByChannel go to the TermControlManager
 * singleton instead. The int constants back source-only IntDef annotations, which guide lint;
 * nothing here checks values at run time, so any int reaches the service.
 */
package com.melrovo.devsetting.api;

import androidx.annotation.IntDef;

import com.melrovo.devsetting.ComponentMeta;
import com.melrovo.devsetting.FaceCompareCfg;
import com.melrovo.devsetting.IPC;
import com.melrovo.devsetting.LcdHdmiConfig;
import com.melrovo.devsetting.NtpServer;
import com.melrovo.devsetting.Request;
import com.melrovo.devsetting.Response;
import com.melrovo.devsetting.config.TerminalConfigManager;
import com.melrovo.devsetting.control.TermControlManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class TerminalConfigApi {

    /**
     * HDMI, SPEAKER and BOTH form the VolumeMode set for setVolumeMode, and their numbers are sent
     * to the service as they are.
     */
    public static final int HDMI = 0;

    public static final int BOTH = 2;

    public static final int SPEAKER = 1;

    //0:关闭  1:开启
    public static final int DISABLE = 0;

    public static final int ENABLE = 1;



    /**
     * SOURCE retention keeps this annotation out of the class file, so it adds no runtime check on
     * setVolumeMode arguments.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HDMI,BOTH,SPEAKER})
    public @interface VolumeMode {

    }

    /**
     * Channel types 1 to 5, grouped by IPCTYPE for enableKeepAlive and getIPCByChannel, and no
     * type uses 0.
     */
    public static final int NORMAL = 1;
    public static final int SMART_PASSENGER = 2;
    public static final int SMART_VALID_PASSENGER = 3;
    public static final int BUILD_IN = 4;
    public static final int SMART = 5;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NORMAL,SMART_PASSENGER,SMART_VALID_PASSENGER,BUILD_IN,SMART})
    public @interface IPCTYPE{

    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DISABLE, ENABLE})
    public @interface Enable {

    }


    /**
     * Returns 3000 when the system property gate is off, 3010 when the gate is on but no service
     * is obtained, and 0 when both checks pass.
     */
    public static int isConfigServiceAvailable() {
        return TerminalConfigManager.getInstance().isConfigServiceAvailable();
    }


    public static int setEnableDviMode(int dviMode) {
        return TerminalConfigManager.getInstance().setEnableDviMode(dviMode);
    }

    public static int getDviMode() {
        return TerminalConfigManager.getInstance().getDviMode();
    }

    /**
     * Scale mode is carried over the service's overscan call, so this method and getScaleMode
     * write and read the same setting.
     */
    public static int setEnableScaleMode(int enableScacleMode) {
        return TerminalConfigManager.getInstance().setEnableScaleMode(enableScacleMode);
    }

    public static int getScaleMode() {
        return TerminalConfigManager.getInstance().getScaleMode();
    }

    public static int setLedHdmiRes(LcdHdmiConfig config) {
        return TerminalConfigManager.getInstance().setLedHdmiRes(config);
    }

    /**
     * Gives null both when the service is unavailable and when the remote call fails.
     */
    public static LcdHdmiConfig getLedHdmiRes() {
        return TerminalConfigManager.getInstance().getLedHdmiRes();
    }

    public static int getVolumePlanStatus() {
        return TerminalConfigManager.getInstance().getVolumePlanStatus();
    }

    public static int setVolumePlanStatus(int status) {
        return TerminalConfigManager.getInstance().setVolumePlanStatus(status);
    }

    public static int setVolume(int volume) {
        return TerminalConfigManager.getInstance().setVolume(volume);
    }

    public static int getVolume() {
        return TerminalConfigManager.getInstance().getVolume();
    }

    public static int setVolumeMode(@VolumeMode int mode) {
        return TerminalConfigManager.getInstance().setVolumeMode(mode);
    }

    public static int getVolumeMode() {
        return TerminalConfigManager.getInstance().getVolumeMode();
    }

    public static int setFaceParamConfig(FaceCompareCfg faceCompareCfg) {
        return TerminalConfigManager.getInstance().setFaceParamConfig(faceCompareCfg);
    }

    public static FaceCompareCfg getFaceParamConfig() {
        return TerminalConfigManager.getInstance().getFaceParamConfig();
    }



    /**
     * 获取当前供电模式
     */
    public static int getPowerPlanStatus() {
        return TerminalConfigManager.getInstance().getPowerPlanStatus();
    }

    /**
     * 设置供电模式
     */
    public static int setPowerPlanStatus(int status) {
        return TerminalConfigManager.getInstance().setPowerPlanStatus(status);
    }

    /**
     * Null when the service is missing, an empty list when the remote call throws, and otherwise
     * whatever the service returns.
     */
    public static List<ComponentMeta> getComponentList() {
        return TerminalConfigManager.getInstance().getComponentList();
    }

    public static NtpServer getNtpServer() {
        return TerminalConfigManager.getInstance().getNtpServer();
    }

    public static int setNtpServer(NtpServer ntpServer) {
        return TerminalConfigManager.getInstance().setNtpServer(ntpServer);
    }

    public static int getEnableScreenLock() {
        return TerminalConfigManager.getInstance().getEnableScreenLock();
    }

    public static int setEnableScreenLock(@Enable int enableScreenLock) {
        return TerminalConfigManager.getInstance().setEnableScreenLock(enableScreenLock);
    }

    public static Response transConfig(Request request) {
        return TerminalConfigManager.getInstance().transConfig(request);
    }


    /**
     * Has no return code, and the serial and channel type go to TermControlManager without checks.
     */
    public static void enableKeepAlive(String sn, @IPCTYPE int type) {
        TermControlManager.getInstance().enableKeepAlive(sn, type);
    }

    public static IPC getIPCByChannel(@IPCTYPE int type) {
        return TermControlManager.getInstance().getIPCByChannel(type);
    }

    public static List<ComponentMeta> getAutoStartComponentList() {
        return TerminalConfigManager.getInstance().getAutoStartComponentList();
    }

    public static int setAutoStartComponentList(ComponentMeta componentMeta) {
        return TerminalConfigManager.getInstance().setAutoStartComponentList(componentMeta);
    }
    /**
     * Forwards to the manager's recoveryDefaultParam and returns the service's code, or 3010 or -1
     * on failure like the other setters.
     */
    public static int recoveryDefaultPaream() {
        return TerminalConfigManager.getInstance().recoveryDefaultParam();
    }

}
