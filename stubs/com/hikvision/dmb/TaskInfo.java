package com.hikvision.dmb;

/**
 * Stand-in: a value of the device platform service.
 */
public class TaskInfo {
    public String packageName;
    public boolean running;
}
