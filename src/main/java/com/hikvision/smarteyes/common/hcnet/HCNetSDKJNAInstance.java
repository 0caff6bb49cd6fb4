/*
 * Loads the native hcnetsdk library through JNA and returns a proxy implementing HCNetSDKByJNA.
 * Every getInstance call loads it again and replaces the stored static field.
 */
package com.hikvision.smarteyes.common.hcnet;

import com.sun.jna.Native;

public enum HCNetSDKJNAInstance {
    CLASS;
    private static HCNetSDKByJNA netSdk;

    public static synchronized HCNetSDKByJNA getInstance() {
        synchronized (HCNetSDKByJNA.class) {
            netSdk = (HCNetSDKByJNA) Native.loadLibrary("hcnetsdk",
                    HCNetSDKByJNA.class);
        }
        return netSdk;
    }
}
