package com.hikvision.dmb;

/**
 * Stand-in: a value of the device platform service.
 */
public class UsbConfig {
    public boolean enable;
}
