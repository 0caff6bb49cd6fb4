package com.hikvision.dmb.network;

import com.hikvision.dmb.EthernetConfig;

/**
 * Static calls of the network part of the device platform, through InfoNetworkManager.
 */
public class InfoNetworkApi {
    public static String getOptimalIp() {
        return InfoNetworkManager.getInstance().getOptimalIp();
    }

    public static EthernetConfig getEthernetConfig() {
        return InfoNetworkManager.getInstance().getEthernetConfig();
    }
}
