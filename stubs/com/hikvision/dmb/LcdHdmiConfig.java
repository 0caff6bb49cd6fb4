package com.hikvision.dmb;

/**
 * Stand-in: a value of the device platform service.
 */
public class LcdHdmiConfig {
    public int width;
    public int height;
    public int frameRate;
}
