package com.hikvision.dmb.sadp;

/**
 * Static calls of the SADP (activation) part of the device platform, through InfoSadpManager.
 */
public class InfoSadpApi {
    public static boolean isActivate() {
        return InfoSadpManager.getInstance().isActivate();
    }

    public static String getPassword() {
        return InfoSadpManager.getInstance().getPassword();
    }
}
