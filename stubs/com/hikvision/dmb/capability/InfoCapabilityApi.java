package com.hikvision.dmb.capability;

import com.hikvision.dmb.DevicePlatform;

/**
 * Stand-in: the device platform's capability strings ("1" supported, "0" not), from DevicePlatform.
 */
public class InfoCapabilityApi {
    public static String isSupportAndroidFace() {
        return DevicePlatform.get().capability("isSupportAndroidFace");
    }

    public static String isSupportHisiFace() {
        return DevicePlatform.get().capability("isSupportHisiFace");
    }

    public static String isSupportIdentityCard() {
        return DevicePlatform.get().capability("isSupportIdentityCard");
    }
}
