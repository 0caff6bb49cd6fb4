package com.hikvision.dmb;

/**
 * Stand-in: a value of the device platform service.
 */
public class BreathingLampConfig {
    public int mode;
}
