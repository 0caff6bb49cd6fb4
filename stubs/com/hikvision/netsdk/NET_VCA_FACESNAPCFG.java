package com.hikvision.netsdk;

/**
 * Stand-in: a structure of the network camera SDK (JNI), filled by the simulated devices.
 */
public class NET_VCA_FACESNAPCFG extends NET_DVR_CONFIG {
    public NET_VCA_SINGLE_FACESNAPCFG[] struRule = new NET_VCA_SINGLE_FACESNAPCFG[8];

    public NET_VCA_FACESNAPCFG() {
        for (int i = 0; i < struRule.length; i++) {
            struRule[i] = new NET_VCA_SINGLE_FACESNAPCFG();
        }
    }
}
