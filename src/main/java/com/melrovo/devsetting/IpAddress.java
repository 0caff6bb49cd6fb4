package com.melrovo.devsetting;

/**
 * The IP address of a camera in the platform's camera list (ISAPI "ipAddress").
 */
public class IpAddress {
    private String ipVersion;
    private String ipAddress;

    public String getIpVersion() {
        return ipVersion;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
