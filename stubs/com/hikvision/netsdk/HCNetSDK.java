package com.hikvision.netsdk;

/**
 * Stand-in for the network camera SDK's JNI class: every call goes to SimulatedCameras, which
 * shares user ids and the last error with the JNA mapping.
 */
public class HCNetSDK {
    private static final HCNetSDK INSTANCE = new HCNetSDK();
    private volatile boolean initialised;
    private volatile ExceptionCallBack exceptionCallBack;

    public static HCNetSDK getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK, its JNA library included. */
    public boolean NET_DVR_Init() {
        if (!initialised) {
            SimulatedCameras.install();
            initialised = true;
        }
        return true;
    }

    public boolean NET_DVR_Cleanup() {
        initialised = false;
        return true;
    }

    public int NET_DVR_GetLastError() {
        return SimulatedCameras.lastError();
    }

    /** The text of the error whose number the pointer holds. */
    public String NET_DVR_GetErrorMsg(INT_PTR error) {
        switch (error.iValue) {
            case 0:
                return "no error";
            case SimulatedCameras.ERROR_PASSWORD:
                return "user name or password error";
            case SimulatedCameras.ERROR_CONNECT:
                return "connect to the device failed";
            case SimulatedCameras.ERROR_USER_ID:
                return "user does not exist";
            default:
                return "parameter error";
        }
    }

    public boolean NET_DVR_SetExceptionCallBack(ExceptionCallBack callBack) {
        exceptionCallBack = callBack;
        return initialised;
    }

    public int NET_DVR_Login_V30(String ip, int port, String user, String password, NET_DVR_DEVICEINFO_V30 info) {
        return SimulatedCameras.login(ip, port, user, password, info);
    }

    public boolean NET_DVR_Logout_V30(int userId) {
        return SimulatedCameras.logout(userId);
    }

    public boolean NET_DVR_GetDVRConfig(int userId, int command, int channel, NET_DVR_CONFIG config) {
        return SimulatedCameras.getConfig(userId, command, config);
    }

    public boolean NET_DVR_SetDVRConfig(int userId, int command, int channel, NET_DVR_CONFIG config) {
        return SimulatedCameras.session(userId) != null;
    }

    public int NET_DVR_RealPlay_V40(int userId, NET_DVR_PREVIEWINFO info, RealPlayCallBack callBack) {
        return SimulatedCameras.realPlay(userId, callBack);
    }

    public boolean NET_DVR_StopRealPlay(int playId) {
        return SimulatedCameras.stopRealPlay(playId);
    }

    public boolean NET_DVR_RebootDVR(int userId) {
        return SimulatedCameras.reboot(userId);
    }

    public int NET_DVR_GetUpgradeState(int handle) {
        return SimulatedCameras.upgradeState(handle);
    }

    public int NET_DVR_GetUpgradeProgress(int handle) {
        return SimulatedCameras.upgradeProgress(handle);
    }
}
