/*
 * Holds the address, port, host name, protocol version and login credentials for reaching a
 * server, plus status fields such as online state, registration status and error code. When Gson
 * writes this class, the ISUP key, user name and password go through the Encryption adapter, so
 * they appear as ciphertext in JSON and are decrypted on read. The server IP is always written
 * under the fixed key "serverIp". Many setters return this so that calls can be chained.
 */
package com.melrovo.storage.bean;

import com.melrovo.storage.adapter.Encryption;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ServerParam {

    /**
     * Values for the address type; setAddressType accepts any non-negative int, so nothing limits
     * it to these three.
     */
    public static final int IP_V4 = 0;
    public static final int IP_V6 = 1;
    public static final int IP_HOSTNAME = 2;

    public static final String ISUP_FIELD = "isupKey";
    public static final String PROTOCOL_VERSION = "protocolVersion";
    private static final  long serialVersionUID = 1L;

    /**
     * 协议版本号
     */
    private String mProtocolVersion;

    /**
     * 设备自定义名称.
     */
    private String mDeviceName;

    /**
     * ip地址类型
     */
    private int mAddressType = IP_V4;
    /**
     * 服务器ip地址
     */
    @SerializedName("serverIp")
    private String serverIp = null;

    /**
     * 服务器名字
     */
    private String mHostName = null;
    /**
     * 服务器端口号
     */
    private int port;
    /**
     * isup协议设备ISUP密码字段
     */
    @JsonAdapter(Encryption.class)
    private String mIsupKey = "";

    /**
     * 登陆设备的用户名
     */
    @JsonAdapter(Encryption.class)
    private String mUserName;
    /**
     * 登陆设备的密码
     */
    @JsonAdapter(Encryption.class)
    private String mPassword;
    /**
     * 是否在线
     */
    private boolean mWasOnLine = false;

    private boolean ezEnable = false;

    /**
     * 注册状态
     */
    private int mRegisterStatus;

    /**
     * error code
     */
    private int errCode ;
    /**
     * error msg
     */
    private String errMsg = "";

    public boolean isEzEnable() {
        return ezEnable;
    }

    public void setEzEnable(boolean ezEnable) {
        this.ezEnable = ezEnable;
    }

    public String getProtocolVersion() {
        return mProtocolVersion;
    }

    public void setProtocolVersion(String mProtocolVersion) {
        this.mProtocolVersion = mProtocolVersion;
    }

    public String getIsupKey() {
        return mIsupKey;
    }

    public void setIsupKey(String mIsupKey) {
        this.mIsupKey = mIsupKey;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public ServerParam setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
        return this;
    }

    public int getAddressType() {
        return mAddressType;
    }

    /**
     * Negative values are ignored and the previous type is kept, e.g. setAddressType(-1) on a new
     * instance leaves IP_V4; values above IP_HOSTNAME are stored as given.
     */
    public ServerParam setAddressType(int mAddressType) {
        if(mAddressType >= 0){
            this.mAddressType = mAddressType;
        }
        return this;
    }

    public String getHostName() {
        return mHostName;
    }

    public ServerParam setHostName(String mHostName) {
        this.mHostName = mHostName;
        return this;
    }

    public int getPort() {
        return port;
    }

    public ServerParam setPort(int port) {
        this.port = port;
        return this;
    }

    public String getUserName() {
        return mUserName;
    }

    public ServerParam setUserName(String mUserName) {
        this.mUserName = mUserName;
        return this;
    }

    public String getPassword() {
        return mPassword;
    }

    public ServerParam setPassword(String mPassword) {
        this.mPassword = mPassword;
        return this;
    }

    public String getServerIp() {
        return serverIp;
    }

    /**
     * This setter, like setIsupKey, setProtocolVersion, setEzEnable, setErrCode and setErrMsg,
     * returns void, so it cannot sit inside a chain.
     */
    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public int getRegisterStatus() {
        return mRegisterStatus;
    }

    public ServerParam setRegisterStatus(int mRegisterStatus) {
        this.mRegisterStatus = mRegisterStatus;
        return this;
    }

    public boolean wasOnLine() {
        return mWasOnLine;
    }

    public ServerParam setWasOnLine(boolean mWasOnLine) {
        this.mWasOnLine = mWasOnLine;
        return this;
    }

    @Override
    public String toString() {
        // Prints only the device name, IP, port and protocol version; credentials and the ISUP key
        // do not appear.
        return "ServerParam{" +
                "mDeviceName='" + mDeviceName + '\'' +
                ", serverIp='" + serverIp + '\'' +
                ", port=" + port +
                ", mProtocolVersion='" + mProtocolVersion + '\'' +
                '}';
    }

    /**
     * True only for a non-null string of length above zero; null and "" both give false.
     */
    private boolean haveValue(String str) {
        if (str == null) {
            return false;
        }
        return str.length() > 0;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Device name, protocol version, online flag, registration status, ezEnable and the error
     * fields take no part, so instances that differ only in status are equal; strings compare with
     * Objects.equals, so two nulls match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ServerParam) {
            ServerParam other = (ServerParam) obj;
            return other.getAddressType() == getAddressType()
                    && other.getPort() == getPort()
                    && Objects.equals(other.getServerIp(), getServerIp())
                    && Objects.equals(other.getHostName(), getHostName())
                    && Objects.equals(other.getUserName(), getUserName())
                    && Objects.equals(other.getPassword(), getPassword())
                    && Objects.equals(other.getIsupKey(), getIsupKey());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the seven fields that equals compares, so equal instances get equal hash
        // codes.
        return Objects.hash(mAddressType, port, serverIp, mHostName, mUserName, mPassword, mIsupKey);
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Resets the address and login fields to their defaults; protocol version, ISUP key, ezEnable,
     * registration status, error code and message keep their values. IP_V4 passes setAddressType's
     * non-negative check, so the type is reset too.
     */
    public void clear(){
        setAddressType(IP_V4);
        setServerIp(null);
        setDeviceName(null);
        setHostName(null);
        setUserName(null);
        setPassword(null);
        setPort(0);
        setWasOnLine(false);
    }
}
