package com.belrivio.hikdarkeyes.modules.sdk;

import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.bravolin.jna.HCNetSDKByJNAUtil;
import com.bravolin.jni.HCNetSDKJNIUtil;
import com.hikvision.netsdk.HCNetSDK;

/**
 * Starts the network camera SDK once for the app: the SDK itself, its exception callback, and the
 * alarm callback through which the cameras' face-match alarms reach CameraManager.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (!HCNetSDK.getInstance().NET_DVR_Init()) {
            Logger2.error("SdkManager", "NET_DVR_Init failed " + HCNetSDK.getInstance().NET_DVR_GetLastError());
            return;
        }
        HCNetSDKJNIUtil.SetExceptionCallBack();
        HCNetSDKByJNAUtil.SetDVRMessageCallBack_V30();
    }
}
