package com.hikvision.netsdk;

/**
 * Stand-in: a structure of the network camera SDK (JNI), filled by the simulated devices.
 */
public class NET_DVR_DEVICEINFO_V30 {
    public byte[] sSerialNumber = new byte[48];
    public int byAlarmInPortNum;
    public int byAlarmOutPortNum;
    public int byDiskNum;
    public int byDVRType;
    public int byChanNum;
    public int byStartChan;
    public int byAudioChanNum;
    public int byIPChanNum;
    public int byStartDChan;
    public int byHighDChanNum;
}
