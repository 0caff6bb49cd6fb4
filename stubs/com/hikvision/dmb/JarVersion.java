package com.hikvision.dmb;

/**
 * Stand-in: the build stamp of the device platform SDK.
 */
public class JarVersion {
    public static String getJarBuildTime() {
        return "stand-in";
    }

    public String getSdkBuildTime() {
        return getJarBuildTime();
    }
}
