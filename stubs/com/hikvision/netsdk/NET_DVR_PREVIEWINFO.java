package com.hikvision.netsdk;

/**
 * Stand-in: a structure of the network camera SDK (JNI), filled by the simulated devices.
 */
public class NET_DVR_PREVIEWINFO {
    public int lChannel;
    public int dwStreamType;
    public int dwLinkMode;
    public int bBlocked;
    public int byProtoType;
}
