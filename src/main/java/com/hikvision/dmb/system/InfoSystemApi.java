package com.hikvision.dmb.system;

/**
 * Static calls of the system part of the device platform, through InfoSystemManager.
 */
public class InfoSystemApi {
    public static int execCommand(String command) {
        return InfoSystemManager.getInstance().execCommand(command);
    }

    public static String getSerialNumber() {
        return InfoSystemManager.getInstance().getSerialNumber();
    }

    public static String getSdPath() {
        return InfoSystemManager.getInstance().getSdPath();
    }
}
