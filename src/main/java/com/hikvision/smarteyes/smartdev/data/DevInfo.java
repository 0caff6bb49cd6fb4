/*
 * Holds the connection settings for one device and checks them against its type before use.
 * devInfoCheck picks a rule set from devType and reads one flag from a caller-supplied int array
 * for each type. It returns 0 when the settings pass and a nonzero code otherwise. For type 2 it
 * also fills any unset field with a built-in default, so the object can change during the check.
 */
package com.hikvision.smarteyes.smartdev.data;

/**
 * @ClassName DevInfo
 * @Description: 设备信息
 */
public class DevInfo {
    /**
     * Starts at 0, which devInfoCheck rejects with 1202, so setDevType must be called before the
     * check.
     */
    private int devType = 0; //设备类型


    private String ip;

    //端口
    private int port = -1;

    //用户名
    private String userName;

    //密码
    private String passWord;


    /**
     * Type 1 reads unCheckValue[0], type 2 reads index 1, type 3 reads index 3 and type 4 reads
     * none; a zero there returns 1206. Port -1 and null strings count as unset, and types 3 and 4
     * return 1202 if any of them is unset.
     */
    public int devInfoCheck(int[] unCheckValue) {
        if (devType == 1) {
            if (unCheckValue[0] == 0) {
                return 1206;
            }
        } else if (devType == 2) {
            if (unCheckValue[1] == 0) {
                return 1206;
            }
            // Defaults go only into fields that are still unset, so values set earlier are kept.
            if (ip == null) {
                ip = "203.0.113.1";
            }

            if (port == -1) {
                port = 8008;
            }

            if (userName == null) {
                userName = "admin";
            }

            if (passWord == null) {
                passWord = "PASSWORD_PLACEHOLDER";
            }
        } else if (devType == 3) {
            if (unCheckValue[3] == 0) {
                return 1206;
            }

            if (ip == null || port == -1 || userName == null || passWord == null) {
                return 1202;
            }

        } else if (devType == 4) {

            if (ip == null || port == -1 || userName == null || passWord == null) {
                return 1202;
            }
        } else {
            return 1202;
        }
        return 0;
    }


    @Override
    public String toString() {
        return "DevInfo{" +
                "devType=" + devType +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                ", userName='" + userName + '\'' +
                ", passWord='" + passWord + '\'' +
                '}';
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

}
