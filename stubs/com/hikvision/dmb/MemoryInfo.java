package com.hikvision.dmb;

/**
 * Stand-in: a value of the device platform service.
 */
public class MemoryInfo {
    public long total;
    public long used;
}
