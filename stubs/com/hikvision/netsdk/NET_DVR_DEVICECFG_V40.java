package com.hikvision.netsdk;

/**
 * Stand-in: a structure of the network camera SDK (JNI), filled by the simulated devices.
 */
public class NET_DVR_DEVICECFG_V40 extends NET_DVR_CONFIG {
    public byte[] sDVRName = new byte[32];
    public byte[] sSerialNumber = new byte[48];
    public int dwSoftwareVersion;
    public int dwSoftwareBuildDate;
    public byte[] byDevTypeName = new byte[24];
}
