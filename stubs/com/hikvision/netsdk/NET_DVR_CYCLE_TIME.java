package com.hikvision.netsdk;

/**
 * Stand-in: a structure of the network camera SDK (JNI), filled by the simulated devices.
 */
public class NET_DVR_CYCLE_TIME {
    public byte byEnable;
    public NET_DVR_TIME_EX struBeginTime = new NET_DVR_TIME_EX();
    public NET_DVR_TIME_EX struEndTime = new NET_DVR_TIME_EX();
}
