/*
 * Plain holder for a network camera's connection settings: address, port number, login name and
 * password. Each is set and read through its own accessor with no checks, and the port stays 0
 * until set.
 */
package com.hikvision.smarteyes.smartdev.smartboard.stream;

public class IpcBean {
    private String ipAddress;
    private String passWord;
    private String userName;
    private int portNo;

    public String getIpAddress() {
        return ipAddress;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getUserName() {
        return userName;
    }

    public int getPortNo() {
        return portNo;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPortNo(int portNo) {
        this.portNo = portNo;
    }
}
