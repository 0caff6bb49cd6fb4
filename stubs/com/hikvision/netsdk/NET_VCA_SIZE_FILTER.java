package com.hikvision.netsdk;

/**
 * Stand-in: a structure of the network camera SDK (JNI), filled by the simulated devices.
 */
public class NET_VCA_SIZE_FILTER {
    public byte byActive;
    public byte byMode;
}
