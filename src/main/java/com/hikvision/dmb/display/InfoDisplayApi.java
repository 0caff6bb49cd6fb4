package com.hikvision.dmb.display;

import com.melrovo.devsetting.AutoBackLightConfig;

/**
 * Static calls of the display part of the device platform, through InfoDisplayManager.
 */
public class InfoDisplayApi {
    public static int setStatusBarEnable(boolean enable) {
        return InfoDisplayManager.getInstance().setStatusBarEnable(enable);
    }

    public static int setNavigationBarEnable(boolean enable) {
        return InfoDisplayManager.getInstance().setNavigationBarEnable(enable);
    }

    public static int getBacklightValue() {
        return InfoDisplayManager.getInstance().getBacklightValue();
    }

    public static int setBacklightValue(int value) {
        return InfoDisplayManager.getInstance().setBacklightValue(value);
    }

    public static AutoBackLightConfig getAutoBackLight() {
        return InfoDisplayManager.getInstance().getAutoBackLight();
    }

    public static int updateAutoBackLight(AutoBackLightConfig config) {
        return InfoDisplayManager.getInstance().updateAutoBackLight(config);
    }

    public static int getLtr303LuxValue() {
        return InfoDisplayManager.getInstance().getLtr303LuxValue();
    }
}
