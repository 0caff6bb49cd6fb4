package com.hikvision.dmb;

/**
 * Stand-in: a value of the device platform service.
 */
public class TimeSwitchConfig {
    public long offTime;
    public long onTime;
    public boolean enable;
}
