/*
 * Holds one device's registration settings as a mutable bean that callers fill through setters and
 * read back through getters. propertyCheck tells whether the required fields are filled in. equals
 * and hashCode both use the same sixteen fields, so instances can be compared or used as hash
 * keys. regInfo and type fulfil BaseRegInfo: regInfo returns the fastjson form of the bean and
 * type returns a constant.
 */
package com.melrovo.communicate.bean;

import androidx.annotation.Nullable;

import java.util.Objects;

import com.alibaba.fastjson.JSON;
import com.melrovo.communicate.log.Logger;

/**
 * Fields are plain and unsynchronized, so a shared instance needs outside coordination if several
 * threads set it.
 */
public class IsupRegInfo implements BaseRegInfo {
    private static final String TAG = "IsupRegInfo";
    /**
     * String fields start as "" rather than null, so propertyCheck's null tests pass until a
     * setter stores null. devType and servicePort start at -1, which propertyCheck treats as
     * unset; localPort starts at 8000 and so passes.
     */
    private String devID = "";
    //device id

    private String localIP =  "" ;
    //local ip

    private int localPort = 8000;
    //local port

    private int devType = -1;
    //device type

    private String deviceSerial = "";
    //serial num

    private String identifyCode =  "";
    //Identify Code

    private String proVersion = "";
    //protocol version

    private String firmWareVersion =  "";
    //firmware verison

    private String serviceIP = "";
    //server ip

    private int servicePort = -1;
    //service port

    private String mEhomeKey = "";

    private String mDeviceName = "";

    private String userName = "";

    private String userPwd = "";

    /**
     * Starts at -1 but is checked nowhere here: not in propertyCheck, equals, hashCode or
     * toString.
     */
    private int addressType = -1;

    /**
     * Defaults to 0. It takes part in equals and hashCode but not in propertyCheck or toString.
     */
    private int mDeviceState;

    public String getUserName() {
        return userName;
    }

    public int getDeviceState() {
        return mDeviceState;
    }

    public void setDeviceState(int deviceState) {
        mDeviceState = deviceState;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public String getmEhomeKey() {
        return mEhomeKey;
    }

    public void setmEhomeKey(String ehomeKey) {
        this.mEhomeKey = ehomeKey;
    }

    public String getmDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    /**
     * Checks only that strings are non-null and that the three ports and type are not -1, so empty
     * strings pass. For example, a fresh instance fails because devType and servicePort are -1.
     * After setDevType(1) and setServicePort(7660) it passes even with every string still "".
     * userName, userPwd, mEhomeKey, addressType and the device state are not checked.
     */
    public boolean propertyCheck() {
        return devID != null && localIP != null && localPort != -1 && devType != -1 && deviceSerial != null
                && identifyCode != null && proVersion != null && firmWareVersion != null && mDeviceName != null
                && serviceIP != null && servicePort != -1;
    }

    public void setServiceIP(String serviceIP) {
        this.serviceIP = serviceIP;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public void setLocalIP(String localIP) {
        this.localIP = localIP;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public void setServicePort(int servicePort) {
        this.servicePort = servicePort;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public void setProVersion(String proVersion) {
        this.proVersion = proVersion;
    }

    public void setFirmWareVersion(String firmWareVersion) {
        this.firmWareVersion = firmWareVersion;
    }

    public String getDevID() {
        return devID;
    }

    public String getLocalIP() {
        return localIP;
    }

    public int getLocalPort() {
        return localPort;
    }

    public int getDevType() {
        return devType;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getIdentifyCode() {
        return identifyCode;
    }

    public String getProVersion() {
        return proVersion;
    }

    public String getFirmWareVersion() {
        return firmWareVersion;
    }

    public String getServiceIP() {
        return serviceIP;
    }

    public int getServicePort() {
        return servicePort;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    /**
     * Part of equals and hashCode, so the same device before and after it was online compares
     * unequal.
     */
    private boolean wasOnline = false;

    public boolean isWasOnline() {
        return wasOnline;
    }

    public void setWasOnline(boolean wasOnline) {
        this.wasOnline = wasOnline;
    }

    /**
     * Left out of equals and hashCode, so two records that differ only in registration time
     * compare equal and hash alike.
     */
    private long lastRegTime;

    public long getLastRegTime() {
        return lastRegTime;
    }

    public void setLastRegTime(long lastRegTime) {
        this.lastRegTime = lastRegTime;
    }

    /**
     * Prints the connection and identity fields only. userName, userPwd, mEhomeKey, the device
     * name and the state fields never appear in the output.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("IsupRegInfo").append("{").append("devID:").append(devID).append(", ")
                .append("localIP:").append(localIP).append(", ").append("localPort:").append(localPort).append(", ")
                .append("devType:").append(devType).append(", ").append("ds:").append(deviceSerial).append(", ")
                .append("ic:").append(identifyCode).append(", ").append("proVersion:").append(proVersion).append(", ")
                .append("fv:").append(firmWareVersion).append(", ").append("serviceIP:").append(serviceIP).append(", ")
                .append("servicePort:").append(servicePort).append(", ").append("]}");
        return sb.toString();
    }

    /**
     * Compares the int and boolean fields first, then the strings. It stops at the first mismatch
     * and logs it at info level through Logger, so at most one message is written per call. Null
     * or a non-IsupRegInfo argument returns false without logging.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof IsupRegInfo) {
            IsupRegInfo serverInfo = (IsupRegInfo) obj;
            // Any exception ends as false instead of being thrown. String fields are compared
            // null-safely, so two nulls match and a null against a non-null fails the
            // Objects.equals test.
            try {
                if (this.getServicePort() != serverInfo.getServicePort()) {
                    Logger.i(TAG, "server port not equal");
                    return false;
                }
                if (this.getLocalPort() != serverInfo.getLocalPort()) {
                    Logger.i(TAG, "local port not equal");
                    return false;
                }
                if (this.getDevType() != serverInfo.getDevType()) {
                    Logger.i(TAG, "dev type not equal");
                    return false;
                }
                if (this.getDeviceState() != serverInfo.getDeviceState()) {
                    Logger.i(TAG, "dev state not equal");
                    return false;
                }
                if (this.wasOnline != serverInfo.wasOnline) {
                    Logger.i(TAG, "online state no equal");
                    return false;
                }
                if (!Objects.equals(this.getServiceIP(), serverInfo.getServiceIP())) {
                    Logger.i(TAG, "server ip no equal");
                    return false;
                }
                if (!Objects.equals(this.getProVersion(), serverInfo.getProVersion())) {
                    Logger.i(TAG, "version no equal");
                    return false;
                }
                if (!Objects.equals(this.getIdentifyCode(), serverInfo.getIdentifyCode())) {
                    Logger.i(TAG, "identify code not equal");
                    return false;
                }
                if (!Objects.equals(this.getDeviceSerial(), serverInfo.getDeviceSerial())) {
                    Logger.i(TAG, "serial num not equal");
                    return false;
                }
                if (!Objects.equals(this.getLocalIP(), serverInfo.getLocalIP())) {
                    Logger.i(TAG, "local ip not equal");
                    return false;
                }
                if (!Objects.equals(this.getmEhomeKey(), serverInfo.getmEhomeKey())) {
                    Logger.i(TAG, "local ip not equal");
                    return false;
                }
                if (!Objects.equals(this.getmDeviceName(), serverInfo.getmDeviceName())) {
                    Logger.i(TAG, "device name not equal");
                    return false;
                }
                if (!Objects.equals(this.getFirmWareVersion(), serverInfo.getFirmWareVersion())) {
                    Logger.i(TAG, "firmwareverison not equal");
                    return false;
                }
                if (!Objects.equals(this.getDevID(), serverInfo.getDevID())) {
                    Logger.i(TAG, "devID not equal");
                    return false;
                }
                if (!Objects.equals(this.getUserName(), serverInfo.getUserName())) {
                    Logger.i(TAG, "Server UserName equal");
                    return false;
                }
                if (!Objects.equals(this.getUserPwd(), serverInfo.getUserPwd())) {
                    Logger.i(TAG, "Server UserPwd equal");
                    return false;
                }
            } catch (Exception ignored) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Hashes exactly the sixteen fields that equals compares, so equal objects get equal hashes.
     * Any field added to one method must be added to the other too.
     */
    @Override
    public int hashCode() {
        return Objects.hash(servicePort, localPort, devType, mDeviceState, wasOnline, serviceIP, proVersion,
                identifyCode, deviceSerial, localIP, mEhomeKey, mDeviceName, firmWareVersion, devID, userName,
                userPwd);
    }

    /**
     * fastjson builds the string from the bean's getters, so any value exposed by a getter,
     * userPwd included, goes into the output.
     */
    public String toJson() {
        return JSON.toJSONString(IsupRegInfo.this);
    }

    /**
     * The BaseRegInfo form of this object is the same JSON that toJson produces.
     */
    @Override
    public String regInfo() {
        return toJson();
    }

    @Override
    public int type() {
        // The same constant for every instance; no field changes it.
        return 2;
    }
}
