package com.melrovo.entity.protocol.bean;

/**
 * The picServerQuery upload: which device asks the platform for its picture server.
 */
public class PictureStoreAlarm {
    private String ipAddress;
    private String deviceID;

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
