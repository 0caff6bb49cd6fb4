package com.melrovo.devsetting;

/**
 * Stand-in: the LED/HDMI output resolution of the terminal config service.
 */
public class LcdHdmiConfig {
    public int width;
    public int height;
    public int frameRate;
}
