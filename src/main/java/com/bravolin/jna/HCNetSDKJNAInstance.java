/*
 * Lazily loads the native hcnetsdk library through JNA once, using double-checked locking on a
 * volatile field, and gives every caller that one shared HCNetSDKByJNA binding.
 */
package com.bravolin.jna;

import com.sun.jna.Native;

public enum HCNetSDKJNAInstance {
    CLASS;

    private static volatile HCNetSDKByJNA netSdk = null;

    public static HCNetSDKByJNA getInstance() {
        if (netSdk == null) {
            synchronized (HCNetSDKByJNA.class) {
                if (netSdk == null) {
                    netSdk = Native.loadLibrary("hcnetsdk", HCNetSDKByJNA.class);
                }
            }
        }
        return netSdk;
    }
}
