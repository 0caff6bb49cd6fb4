package com.hikvision.dmb;

/**
 * Stand-in: a value of the device platform service.
 */
public class HighAndLowConfig {
    public int high;
    public int low;
}
