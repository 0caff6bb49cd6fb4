/*
 * Prepares a logged-in device for face matching through the SDK wrappers. cfgFaceLib makes sure a
 * face library with this system's fixed ID exists, and when it does not, creates one and arms
 * face-contrast triggers. cfgDevice syncs the device clock, sets overlay, and switches on
 * face-contrast upload and the failure flag. Both read device XML into beans, edit them and send
 * XML back. Any wrapper call that returns null becomes a failed Result holding the SDK's last
 * error code and text, and the method stops there.
 */
package com.bravolin;

import com.bravolin.jna.HCNetSDKByJNAUtil;
import com.bravolin.jni.HCNetSDKJNIUtil;
import com.hikvision.hikdarkeyes.R;
import com.hikvision.netsdk.HCNetSDK;
import com.belrivio.hikdarkeyes.component.base2.ActivityTracker;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.base2.SettingsStore;
import com.belrivio.hikdarkeyes.component.http.httpServer.xml.XStreamConfigs;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo.DZFaceParam;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo.FDLibInfo;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo.FDLibInfoList;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo.FaceContrastList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HikDeviceUtil {

    private static String TAG=HikDeviceUtil.class.getSimpleName();

    public static Map<String,HCNetSDKJNIUtil.LOGGED_DEVICE>  logged_devices=new HashMap<String, HCNetSDKJNIUtil.LOGGED_DEVICE>();
    public static Map<String,String> not_logged_devices=new HashMap<String, String>();

    /**
     * Outcome of a configuration step: ret is the success flag, and after an SDK failure errorMsg
     * and errorCode hold the last error text and number. The success results built here carry an
     * empty message and code 0.
     */
    public static class Result {
        private boolean ret;
        private String errorMsg;
        private int errorCode;

        public Result() {
        }

        public Result(boolean ret, String errorMsg, int errorCode) {
            this.ret = ret;
            this.errorMsg = errorMsg;
            this.errorCode = errorCode;
        }

        public boolean isRet() {
            return ret;
        }

        public void setRet(boolean ret) {
            this.ret = ret;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }
    }

    /**
     * 配置人脸库信息
     */
    public static Result cfgFaceLib(HCNetSDKJNIUtil.LOGGED_DEVICE lDevice, boolean is_new) {
        Result ret = new Result(true, "", 0);
        // A null device yields a failure with an empty message and code 0, since no SDK call was
        // made that could set an error.
        if (null == lDevice) {
            ret.setRet(false);
            return ret;
        }
        boolean isFaceLibExit = false;
        // When is_new is true the lookup is skipped, so isFaceLibExit stays false and the
        // delete-and-create path runs.
        if (!is_new) {
            //查找设备上是否已存在本系统的人脸库
            String findStr = HCNetSDKByJNAUtil.FindFDLibBaseCfg(lDevice.m_iLogID, "", true);
            if (null == findStr) {
                // The error number is read right after the failed call, before any other SDK call.
                int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
                String errMsg = HCNetSDKJNIUtil.NET_DVR_GetErrorMsg(err);
                Logger2.d(TAG, "FindFDLibBaseCfg error " + errMsg);
                return new Result(false, errMsg, err);
            }
            FDLibInfoList findList = (FDLibInfoList) XStreamConfigs.fdLibBaseCfgXStream().fromXML(findStr);
            // A missing or empty list leaves isFaceLibExit false, which leads to creation.
            // Example: SYSTEMFDIDs "A" then "1234567890" end the loop at index 1, and the method
            // returns success without changing the device.
            List<FDLibInfo> fdLibInfos = findList == null ? null : findList.getFdLibInfos();
            if (findList != null && fdLibInfos != null) {
                int size = fdLibInfos.size();
                for (int index = 0; index < size; index++) {
                    if ("1234567890".equals(fdLibInfos.get(index).getSYSTEMFDID())) {
                        isFaceLibExit = true;
                        break;
                    }
                }
            }
        }
        // Deleting first removes any library already holding the fixed ID before the new one is
        // created. The delete's result is not checked, so a device with no such library still goes
        // on to creation.
        if (!isFaceLibExit) {
            //删除已存在的人脸库
            HCNetSDKByJNAUtil.DeleteFaceLib(lDevice.m_iLogID, "1234567890", true);

            // The one library sent has the fixed system ID, threshold 60, the app name, and custom
            // info made of the tv_version text followed by the cached VERSION_KEY value.
            FDLibInfoList fdLibInfoList = new FDLibInfoList();
            List<FDLibInfo> fdLibInfoArrayList = new ArrayList<FDLibInfo>();
            FDLibInfo fdLibInfo = new FDLibInfo();
            fdLibInfo.setSYSTEMFDID("1234567890");
            fdLibInfo.setThresholdValue(60);
            fdLibInfo.setName(ActivityTracker.getApplication().getString(R.string.app_name));
            fdLibInfo.setCustomInfo(ActivityTracker.getApplication().getString(R.string.tv_version) + SettingsStore.cache.get("VERSION_KEY"));
            fdLibInfoArrayList.add(fdLibInfo);
            fdLibInfoList.setFdLibInfos(fdLibInfoArrayList);
            String str = XStreamConfigs.createFDLibXStream().toXML(fdLibInfoList);

            //创建人脸库
            String cfgStr = HCNetSDKByJNAUtil.CreateFaceLib(lDevice.m_iLogID, str);

            if (null == cfgStr) {
                int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
                String errMsg = HCNetSDKJNIUtil.NET_DVR_GetErrorMsg(err);
                Logger2.d(TAG, "CreateFaceLib error " + errMsg);
                return new Result(false, errMsg, err);
            }
            // The create response is parsed with fdLibInfoXStream, a different mapping from the
            // lookup's fdLibBaseCfgXStream. Each returned library's FDID gets a face-contrast
            // trigger, and the trigger results do not change ret.
            FDLibInfoList fdLibInfoList1 = (FDLibInfoList) XStreamConfigs.fdLibInfoXStream().fromXML(cfgStr);
            for (FDLibInfo fdLibInfo1 : fdLibInfoList1.getFdLibInfos()) {
                //配置布控
                HCNetSDKByJNAUtil.NET_DVR_SET_FACECONTRAST_TRIGGER(lDevice.m_iLogID, fdLibInfo1.getFDID());
            }

        }


        return ret;
    }

    public static boolean isNewFaceLibExit() {
        return false;
    }

    /**
     * 配置设备
     */
    public static Result cfgDevice(HCNetSDKJNIUtil.LOGGED_DEVICE lDevice) {
        // ret is replaced by the time-sync result, and that is what a run with no GET failure
        // returns. Unlike cfgFaceLib, this method uses lDevice without a null check.
        Result ret = new Result(true, "", 0);
        //同步设备时间
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1: a March date reads 2 and sends 3.
        // HOUR_OF_DAY gives 24-hour time in the JVM's default time zone.
        ret = HCNetSDKJNIUtil.
                NET_DVR_SET_TIMECFG(lDevice, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        //配置叠加信息
        HCNetSDKByJNAUtil.NET_DVR_SET_NET_DVR_POSINFO_OVERLAY(lDevice.m_iLogID, 1);

        //1,查询人脸的的比对信息
        String faceContrastXml = HCNetSDKByJNAUtil.NET_DVR_STDXMLConfig_GET_faceContrast(lDevice.m_iLogID, "1");

        // Returning here leaves the time and overlay settings already applied on the device.
        if (null == faceContrastXml) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            String errMsg = HCNetSDKJNIUtil.NET_DVR_GetErrorMsg(err);
            Logger2.d(TAG, errMsg);
            return new Result(false, errMsg, err);
        }
        FaceContrastList faceContrastList = (FaceContrastList) XStreamConfigs.faceContrastXStream().fromXML(faceContrastXml);
        // Only the first entry is examined, and if it is changed it is sent back alone in a fresh
        // list, with the same "1" argument as the GET.
        FaceContrastList.FaceContrast faceContrast = faceContrastList.getFaceContrasts().get(0);
        // Both flags are forced true when either one is off, so an entry with enable true and
        // upload false is still rewritten.
        if (!faceContrast.isEnable() || !faceContrast.isFaceSnapDataUpload()) {
            faceContrast.setEnable(true);
            faceContrast.setFaceSnapDataUpload(true);

            FaceContrastList newFaceContrastList = new FaceContrastList();
            List<FaceContrastList.FaceContrast> newFaceContrasts = new ArrayList<FaceContrastList.FaceContrast>();
            newFaceContrasts.add(faceContrast);
            newFaceContrastList.setFaceContrasts(newFaceContrasts);
            String newFaceContrastListStr = XStreamConfigs.faceContrastXStream().toXML(newFaceContrastList);

            HCNetSDKByJNAUtil.NET_DVR_STDXMLConfig_PUT_faceContrast(lDevice.m_iLogID, "1", newFaceContrastListStr);

        }

        //2,查询人脸识别失败信息
        String dzFaceParamstr = HCNetSDKByJNAUtil.NET_DVR_STDXMLConfig_GET_DZFaceParam(lDevice.m_iLogID, "1");

        if (null == dzFaceParamstr) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            String errMsg = HCNetSDKJNIUtil.NET_DVR_GetErrorMsg(err);
            Logger2.d(TAG, "NET_DVR_STDXMLConfig_GET_DZFaceParam error " + errMsg);
            return new Result(false, errMsg, err);
        }

        DZFaceParam dzFaceParam = (DZFaceParam) XStreamConfigs.dzFaceParamXStream().fromXML(dzFaceParamstr);

        // The comparison is exact and case-sensitive, so only the string "FALSE" triggers the
        // rewrite. The whole parsed bean is then serialized back with just failEnable changed.
        if (dzFaceParam.getFailEnable().equals("FALSE")) {
            dzFaceParam.setFailEnable("TRUE");
            String dzFaceParamNewPutStr = XStreamConfigs.dzFaceParamXStream().toXML(dzFaceParam);
            HCNetSDKByJNAUtil.NET_DVR_STDXMLConfig_PUT_DZFaceParam(lDevice.m_iLogID, "1", dzFaceParamNewPutStr);

        }


        return ret;
    }
}
