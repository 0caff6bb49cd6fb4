package com.hikvision.dmb;

/**
 * Stand-in: a value of the device platform service.
 */
public class EthernetConfig {
    public String ipAddress;
    public String macAddress;
    public String netmask;
    public String gateway;
    public boolean dhcp = true;
}
