package com.melrovo.devsetting;

/**
 * Stand-in: the NTP server setting of the terminal config service.
 */
public class NtpServer {
    public String hostName;
    public int portNo = 123;
    public int synchronizeInterval = 60;
}
