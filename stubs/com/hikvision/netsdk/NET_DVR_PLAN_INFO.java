package com.hikvision.netsdk;

/**
 * Stand-in: a structure of the network camera SDK (JNI), filled by the simulated devices.
 */
public class NET_DVR_PLAN_INFO {
    public byte byValid;
    public byte byType;
    public short wLayoutNo;
    public NET_DVR_TIME_EX struTime = new NET_DVR_TIME_EX();
}
