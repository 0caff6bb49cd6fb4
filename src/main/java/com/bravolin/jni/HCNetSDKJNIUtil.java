/*
 * Wraps the HCNetSDK Java binding for device login and logout, live preview start and stop,
 * setting device time and reading a face-snap configuration, and reports outcomes as
 * HikDeviceUtil.Result objects. Sessions live in the shared HikDeviceUtil.logged_devices map under
 * a caller-chosen key. Login_V30 stores a LOGGED_DEVICE there, and Logout_V30, startSinglePreview,
 * StopRealPlay and the key-based NET_DVR_SET_TIMECFG look it up and return a "login on device
 * first" failure when the key is absent, so a successful login for that key must come first. SDK
 * failures become a code and text through NET_DVR_GetLastError and NET_DVR_GetErrorMsg.
 */
package com.bravolin.jni;

import com.bravolin.HikDeviceUtil;
import com.bravolin.SDKErrorZHMsg;
import com.hikvision.hikdarkeyes.R;
import com.hikvision.netsdk.ExceptionCallBack;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.INT_PTR;
import com.hikvision.netsdk.NET_DVR_DEVICECFG_V40;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO;
import com.hikvision.netsdk.NET_DVR_TIME;
import com.hikvision.netsdk.NET_VCA_FACESNAPCFG;
import com.hikvision.netsdk.NET_VCA_POLYGON;
import com.hikvision.netsdk.NET_VCA_SINGLE_FACESNAPCFG;
import com.hikvision.netsdk.NET_VCA_SIZE_FILTER;
import com.hikvision.netsdk.RealPlayCallBack;
import com.belrivio.hikdarkeyes.component.base2.ActivityTracker;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgStream;

import java.util.Locale;

public class HCNetSDKJNIUtil {
    private static String TAG = "HCNetSDKJNIUtil";
    /**
     * Login_V30 compares the reported firmware version with these thresholds using <=, so a device
     * passes only when its version is strictly greater than the threshold for its model.
     */
    public static int minDwSoftwareVersion = 0x504003C;
    public static int minDwSoftwareVersion_AllInOne = 0x5040001;
    public static int minDwSoftwareVersion_Overseas = 0x5040001;
    /**
     * Per-login session record kept in HikDeviceUtil.logged_devices; handles use -1 to mean "none
     * open".
     */
    public static class LOGGED_DEVICE {
        public int m_iLogID = -1;
        public int m_lAlarmIDV41 = -1;
        public int byChanNum;
        public int byIPChanNum;
        public int byStartChan;
        public int byStartDChan;
        public String serialNumber;
        public String deviceInfo_IP;
        /**
         * Sixteen preview-handle slots, all starting at -1; startSinglePreview only ever fills
         * slot 0, and StopRealPlay takes the slot index from its caller.
         */
        public int[] m_iPlayIDs = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        public int softwareVersion;
    }

    /**
     * Logs in, then rejects the session unless the serial number names one of four accepted models
     * and, for two of them, the firmware is new enough. A rejected session is logged out at once.
     * An accepted one replaces any earlier session under the same key.
     */
    public static HikDeviceUtil.Result Login_V30(String deviceInfo_IP, int port, String userName, String password, String key) {
        // Starts as success; each check below may turn it into a failure, and whatever it holds at
        // the end decides between logging out and storing the session.
        HikDeviceUtil.Result res = new HikDeviceUtil.Result(true, "", 0);
        LOGGED_DEVICE dev = new LOGGED_DEVICE();
        NET_DVR_DEVICEINFO_V30 dev_info = new NET_DVR_DEVICEINFO_V30();
        int uid = HCNetSDK.getInstance().NET_DVR_Login_V30(deviceInfo_IP, port, userName, password, dev_info);
        if (uid < 0) {
            int error_code = HCNetSDK.getInstance().NET_DVR_GetLastError();
            String error_msg = NET_DVR_GetErrorMsg(error_code);
            res = new HikDeviceUtil.Result(false, error_msg, error_code);
            Logger2.error(TAG, "NET_DVR_Login is failed!Err:" + error_msg);
        } else {
            NET_DVR_DEVICECFG_V40 mDevCfgV40 = new NET_DVR_DEVICECFG_V40();
            // The config read may fail without failing the login; its error code is kept so that
            // only the models needing a version check turn it into a failure.
            boolean cfgOk = HCNetSDK.getInstance().NET_DVR_GetDVRConfig(uid, 1100, 0, mDevCfgV40);
            int cfgError = cfgOk ? 0 : HCNetSDK.getInstance().NET_DVR_GetLastError();
            int softwareVersion = mDevCfgV40.dwSoftwareVersion;

            // The SDK fills a fixed-size byte array, so trim() strips the padding around the text
            // before the substring checks.
            String serialNumber = new String(dev_info.sSerialNumber).trim();
            //登陆的时候判断版本
            if (!serialNumber.contains("DS-2CD8426FWD/F-I")
                    && !serialNumber.contains("iDS-2CD8426G0/F-I")
                    && !serialNumber.contains("DS-2CD8527FWD/F")
                    && !serialNumber.contains("DS-2CD8427FWD/F")) {
                // Reached when the serial number contains none of the four model strings; ret is
                // false, so the session is logged out further down.
                res.setRet(false);
                res.setErrorCode(-1);
                res.setErrorMsg(ActivityTracker.getApplication().getString(R.string.login_wrong_type_of_camera));

            }
            // For this model the firmware version must be readable and above minDwSoftwareVersion;
            // if the config read failed, its SDK error is reported instead of a version error.
            if (serialNumber.contains("DS-2CD8426FWD/F-I")) {
                if (!cfgOk) {
                    res.setRet(false);
                    res.setErrorCode(cfgError);
                    res.setErrorMsg(NET_DVR_GetErrorMsg(cfgError));
                } else if (softwareVersion <= minDwSoftwareVersion) {
                    res.setRet(false);
                    res.setErrorCode(-1);
                    res.setErrorMsg(ActivityTracker.getApplication().getString(R.string.login_wrong_version_of_8426_camera));
                }
            }
            if (serialNumber.contains("iDS-2CD8426G0/F-I")) {//8426FWD的国外型号

                // Same rule as above, but checked against the overseas threshold and reported with
                // its own message.
                if (!cfgOk) {
                    res.setRet(false);
                    res.setErrorCode(cfgError);
                    res.setErrorMsg(NET_DVR_GetErrorMsg(cfgError));
                } else if (softwareVersion <= minDwSoftwareVersion_Overseas) {
                    res.setRet(false);
                    res.setErrorCode(-1);
                    res.setErrorMsg(ActivityTracker.getApplication().getString(R.string.login_wrong_version_of_8426G0_camera));
                }
            }

            // Logging out here keeps a rejected login from leaving an open SDK session that no map
            // entry refers to.
            if (!res.isRet()) {
                HCNetSDK.getInstance().NET_DVR_Logout_V30(uid);
            } else {
                dev.byChanNum = dev_info.byChanNum;
                dev.byStartChan = dev_info.byStartChan;
                dev.byIPChanNum = dev_info.byIPChanNum;
                dev.byStartDChan = dev_info.byStartDChan;
                dev.serialNumber = serialNumber;
                dev.m_iLogID = uid;
                dev.deviceInfo_IP = deviceInfo_IP;
                // A second login under an existing key first closes the old session, so the
                // replaced handle does not stay open on the device.
                LOGGED_DEVICE oldDev = HikDeviceUtil.logged_devices.get(key);
                if (oldDev != null && oldDev.m_iLogID >= 0) {
                    HCNetSDK.getInstance().NET_DVR_Logout_V30(oldDev.m_iLogID);
                }
                HikDeviceUtil.logged_devices.put(key, dev);
            }
        }
        return res;
    }

    /**
     * SetExceptionCallBack 设置异常消息接收的回调函数
     */
    public static boolean SetExceptionCallBack() {
        // The callback only logs the exception type, user ID and handle; it does not change any
        // session state in the map.
        ExceptionCallBack fExceptionCallBack = new ExceptionCallBack() {
            @Override
            public void fExceptionCallBack(int iType, int iUserID, int iHandle) {
                Logger2.error(TAG, "iType" + iType + "_iUserID" + iUserID + "_iHandle" + iHandle);
            }
        };
        // Registers the callback with the SDK; on failure the SDK error is logged and false is
        // returned.
        if (HCNetSDK.getInstance().NET_DVR_SetExceptionCallBack(fExceptionCallBack)) {
            return true;
        } else {
            int error_code = HCNetSDK.getInstance().NET_DVR_GetLastError();
            String error_msg = NET_DVR_GetErrorMsg(error_code);
            Logger2.error(TAG, "NET_DVR_Logout is failed!Err:" + error_code + "_" + error_msg);
        }
        return false;
    }

    /**
     * Ends the session stored under deviceKey; the map entry is removed only when the SDK logout
     * succeeds, so a failed logout leaves the entry in place.
     */
    public static HikDeviceUtil.Result Logout_V30(String deviceKey) {
        HikDeviceUtil.Result res = new HikDeviceUtil.Result(true, "", 0);
        if (HikDeviceUtil.logged_devices.containsKey(deviceKey)) {
            LOGGED_DEVICE dev = HikDeviceUtil.logged_devices.get(deviceKey);
            if (HCNetSDK.getInstance().NET_DVR_Logout_V30(dev.m_iLogID)) {
                HikDeviceUtil.logged_devices.remove(deviceKey);
            } else {
                int error_code = HCNetSDK.getInstance().NET_DVR_GetLastError();
                String error_msg = NET_DVR_GetErrorMsg(error_code);
                res = new HikDeviceUtil.Result(false, error_msg, error_code);
                Logger2.error(TAG, "NET_DVR_Logout is failed!Err:" + error_code + "_" + error_msg);
            }
        } else {
            Logger2.error(TAG, "Logout_V30 please login on device first");
            res.setErrorCode(-1);
            res.setRet(false);
            res.setErrorMsg(ActivityTracker.getApplication().getString(R.string.login_on_device_first));
        }
        return res;
    }

    /**
     * Turns an SDK error code into text. Under exactly the zh_CN default locale, codes 1, 153 and
     * 7 get fixed SDKErrorZHMsg texts; any other code or locale falls through to the SDK's own
     * message lookup.
     */
    public static String NET_DVR_GetErrorMsg(int iValue) {
        // The SDK lookup takes the code wrapped in an INT_PTR rather than as a plain int.
        INT_PTR iValue_ptr = new INT_PTR();
        iValue_ptr.iValue = iValue;
        // Locale.equals needs an exact match, so a Chinese locale for another region, or one with
        // extra variants, takes the SDK path.
        if (Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE)) {
            if (iValue == 1) {
                return SDKErrorZHMsg.NET_DVR_PASSWORD_ERROR;
            } else if (iValue == 153) {
                return SDKErrorZHMsg.NET_DVR_USER_LOCKED;
            } else if (iValue == 7) {
                return SDKErrorZHMsg.NET_DVR_NETWORK_FAIL_CONNECT;
            } else {
                return HCNetSDK.getInstance().NET_DVR_GetErrorMsg(iValue_ptr);
            }
        }
        return HCNetSDK.getInstance().NET_DVR_GetErrorMsg(iValue_ptr);
    }

    /**
     * Opens a live stream for a logged-in device into slot 0, closing any stream already held
     * there first, and hands stream data to m_cbRealData.
     */
    public static HikDeviceUtil.Result startSinglePreview(RealPlayCallBack m_cbRealData, CfgStream stream, String deviceInfo_ID, int channelNumber) {
        HikDeviceUtil.Result res = new HikDeviceUtil.Result(true, "", 0);
        if (HikDeviceUtil.logged_devices.containsKey(deviceInfo_ID)) {
            LOGGED_DEVICE dev = HikDeviceUtil.logged_devices.get(deviceInfo_ID);
            int iUserID = dev.m_iLogID;
            // Picks the first analog channel when the device has any, otherwise the first IP
            // channel. Example: byChanNum 0, byIPChanNum 4, byStartDChan 33 gives channel 33; with
            // neither kind the value stays -1.
            int channel = -1;
            if (dev.byChanNum > 0) {
                channel = dev.byStartChan;
            } else if (dev.byIPChanNum > 0)
                channel = dev.byStartDChan;
            NET_DVR_PREVIEWINFO ClientInfo = new NET_DVR_PREVIEWINFO();
            ClientInfo.lChannel = channel;
            ClientInfo.dwStreamType = stream.getDwStreamType();
            ClientInfo.bBlocked = 1;
            //设置协议
            ClientInfo.byProtoType = 1;
            // If slot 0 already holds a handle, it is stopped first; when that stop fails, its
            // result is returned and no new stream is opened.
            if (dev.m_iPlayIDs[0] >= 0) {
                HikDeviceUtil.Result stopRes = StopRealPlay(deviceInfo_ID, 0);
                if (!stopRes.isRet()) {
                    return stopRes;
                }
            }
            // A negative handle means the stream was not opened; slot 0 then keeps the -1 set by
            // the stop above, or its previous value if nothing was stopped.
            int rlt = HCNetSDK.getInstance().NET_DVR_RealPlay_V40(iUserID, ClientInfo, m_cbRealData);
            if (rlt < 0) {
                int error_code = HCNetSDK.getInstance().NET_DVR_GetLastError();
                String error_msg = NET_DVR_GetErrorMsg(error_code);

                res = new HikDeviceUtil.Result(false, error_msg, error_code);
                Logger2.error(TAG, "NET_DVR_RealPlay is failed!Err:" + error_msg);
                return res;
            } else {
                // Stores the handle so a later StopRealPlay(key, 0) or another preview call can
                // close it.
                dev.m_iPlayIDs[0] = rlt;
                HikDeviceUtil.logged_devices.put(deviceInfo_ID, dev);
                Logger2.info(TAG, "NetSdk Play sucess ***********************3***************************");
            }
        } else {
            Logger2.error(TAG, "please login on device first");
            res.setErrorCode(-1);
            res.setRet(false);
            res.setErrorMsg(ActivityTracker.getApplication().getString(R.string.login_on_device_first));
        }
        return res;
    }


    /**
     * Closes the stream held in slot playIndex; playIndex must be 0 to 15, since any other index
     * throws ArrayIndexOutOfBoundsException.
     */
    public static HikDeviceUtil.Result StopRealPlay(String deviceKey, int playIndex) {
        HikDeviceUtil.Result res = new HikDeviceUtil.Result(true, "", 0);
        if (HikDeviceUtil.logged_devices.containsKey(deviceKey)) {
            LOGGED_DEVICE dev = HikDeviceUtil.logged_devices.get(deviceKey);
            // An empty slot (-1) is reported as "no preview" without calling the SDK.
            if (dev.m_iPlayIDs[playIndex] < 0) {
                Logger2.error(TAG, "m_iPlayID < 0");
                res.setRet(false);
                res.setErrorCode(-1);
                res.setErrorMsg(ActivityTracker.getApplication().getString(R.string.no_preview));
                return res;
            }
            //停止实视
            if (!HCNetSDK.getInstance().NET_DVR_StopRealPlay(dev.m_iPlayIDs[playIndex])) {
                int error_code = HCNetSDK.getInstance().NET_DVR_GetLastError();
                String error_msg = NET_DVR_GetErrorMsg(error_code);
                res = new HikDeviceUtil.Result(false, error_msg, error_code);
                Logger2.error(TAG, "StopRealPlay is failed!Err:" + error_msg);
                return res;
            }
            // The slot is cleared only after the SDK confirms the stop; after a failure the handle
            // stays in place, so the stop can be retried.
            dev.m_iPlayIDs[playIndex] = -1;
            HikDeviceUtil.logged_devices.put(deviceKey, dev);
        } else {
            Logger2.error(TAG, "please login on device first");
            res.setRet(false);
            res.setErrorCode(-1);
            res.setErrorMsg(ActivityTracker.getApplication().getString(R.string.login_on_device_first));
        }
        return res;
    }

    /**
     * Looks up the session by key and delegates to the LOGGED_DEVICE overload; it fails with
     * "login on device first" when the key is unknown.
     */
    public static HikDeviceUtil.Result NET_DVR_SET_TIMECFG(String deviceKey, int... time) {
        HikDeviceUtil.Result res = new HikDeviceUtil.Result(true, "", 0);
        if (HikDeviceUtil.logged_devices.containsKey(deviceKey)) {
            LOGGED_DEVICE logged_device = HikDeviceUtil.logged_devices.get(deviceKey);
            return NET_DVR_SET_TIMECFG(logged_device, time);
        } else {
            Logger2.error(TAG, "Logout_V30 please login on device first");
            res.setErrorCode(-1);
            res.setRet(false);
            res.setErrorMsg(ActivityTracker.getApplication().getString(R.string.login_on_device_first));
        }
        return res;
    }

    /**
     * Writes the device clock from times, read in the order year, month, day, hour, minute,
     * second. Fewer than six values throws ArrayIndexOutOfBoundsException, and any values past the
     * sixth are ignored.
     */
    public static HikDeviceUtil.Result NET_DVR_SET_TIMECFG(LOGGED_DEVICE dev, int... times) {
        HikDeviceUtil.Result res = new HikDeviceUtil.Result(true, "", 0);
        NET_DVR_TIME dvr_time = new NET_DVR_TIME();
        dvr_time.dwYear = times[0];
        dvr_time.dwMonth = times[1];
        dvr_time.dwDay = times[2];
        dvr_time.dwHour = times[3];
        dvr_time.dwMinute = times[4];
        dvr_time.dwSecond = times[5];
        // Uses the session's login ID; any SDK failure is returned with its error code and text.
        if (!HCNetSDK.getInstance().NET_DVR_SetDVRConfig(dev.m_iLogID, 119, 0, dvr_time)) {
            int error_code = HCNetSDK.getInstance().NET_DVR_GetLastError();
            String error_msg = NET_DVR_GetErrorMsg(error_code);
            res = new HikDeviceUtil.Result(false, error_msg, error_code);
            Logger2.error(TAG, "NET_DVR_SET_TIMECFG  failed!Err:" + error_code + error_msg);
        }
        return res;
    }

    /**
     * Reads the face-snap configuration and logs the active flag of the first rule; the return
     * value is only the SDK call's success flag.
     */
    public static boolean NET_DVR_GET_FACESNAPCFG(int channel) {
        NET_VCA_FACESNAPCFG face_snap_cfg = new NET_VCA_FACESNAPCFG();
        // The argument is passed in the first position, where the other calls in this class pass
        // the login ID.
        boolean ret = HCNetSDK.getInstance().NET_DVR_GetDVRConfig(channel, 5001, 1, face_snap_cfg);
        // The first rule is read and logged even when the call above returned false.
        NET_VCA_SINGLE_FACESNAPCFG single_facesnapcfg = face_snap_cfg.struRule[0];
        Logger2.debug(TAG, "激活与否" + single_facesnapcfg.byActive);
        NET_VCA_SIZE_FILTER struSizeFilter = single_facesnapcfg.struSizeFilter;
        NET_VCA_POLYGON struVcaPolygon = single_facesnapcfg.struVcaPolygon;
        return ret;
    }
}
