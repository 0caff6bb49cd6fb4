package com.hikvision.dmb;

/**
 * Stand-in: the device platform SDK's entry point. On the device it binds the platform service;
 * here every part is the in-process stand-in DevicePlatform.
 */
public class InfoManager {
    private static final InfoManager INSTANCE = new InfoManager();

    public static InfoManager getInstance() {
        return INSTANCE;
    }

    public JarVersion getSdkVersion() {
        return new JarVersion();
    }

    public IInfoDisplay getInfoDisplay() {
        return DevicePlatform.get().display;
    }

    public IInfoNetwork getInfoNetwork() {
        return DevicePlatform.get().network;
    }

    public IInfoSadp getInfoSadp() {
        return DevicePlatform.get().sadp;
    }

    public IInfoSystem getInfoSystem() {
        return DevicePlatform.get().system;
    }

    public IInfoTime getInfoTime() {
        return DevicePlatform.get().time;
    }

    public IInfoUtil getInfoUtil() {
        return DevicePlatform.get().util;
    }
}
