/*
 * Holds the connection settings for one network camera: its type, local channel, address, port,
 * camera-side channel, credentials, transport and stream, plus a face comparison config. Integer
 * settings coded as constants are checked in their setters against the exclusive MIN and MAX
 * bounds of the matching nested interface. Most of these setters store -1 for an out-of-range
 * value, while setChanNum and setStatus keep the previous value. Transport and stream are kept
 * twice, as an int code and as a separate string, and the String setters change only the string.
 * equals, hashCode and isSameString define equality over a fixed subset of fields.
 */
package com.melrovo.devsetting;

public class IPC implements Cloneable{

    /**
     * 网络摄像头类型
     */
    public interface IpcType{
        /**
         * MIN and MAX are exclusive bounds used by setType, so the accepted codes are 0 to 4; the
         * other nested interfaces follow the same pattern.
         */
        int MIN = -1;
        int NORMAL = 0;     /** 普通网络摄像头 */
        int SMART_PASSENGER = 1;    /** 智能乘客摄像头 */
        int SMART_VALID_PASSENGER = 2;  /** 智能有效乘客流量摄像头 */
        int BUILD_IN = 3;   /** 内置摄像头 */
        int SMART = 4;  /** 智能分析摄像头 */
        int MAX = 5;
    }

    /**
     * 地址类型
     */
    public interface AddressType{
        int MIN = -1;
        int HOST_NAME = 0;  /** 主机名称格式 */
        int IP = 1; /** IP地址 */
        int MAX = 2;
    }

    /**
     * IP地址类型
     */
    public interface IpType{
        int MIN = -1;
        int V4 = 0; /** IPv4 */
        int V6 = 1; /** IPv6 */
        int MAX = 2;
    }

    /**
     * 传输协议
     */
    public interface TransmitProtocol{
        int MIN = -1;
        int PROTOCOL = 0;   /** 根据协议 */
        int TCP = 1;    /** TCP */
        int UDP = 2;    /** UDP */
        int MCAST = 3;  /** MCAST */
        int MAX = 4;
    }

    /**
     * 码流类型
     */
    public interface StreamType{
        int MIN = -1;
        int MAIN = 0;   /** 主码流 */
        int SUB = 1;    /** 辅码流 */
        int THIRD = 2;  /** 第三码流 */
        /**
         * MAX is 4, so setStreamType accepts 0 to 3 even though only 0 to 2 are named.
         */
        int MAX = 4;
    }

    /**
     * 连接状态
     */
    public interface IpcStatus{
        int MIN = -1;
        int ON_LINE = 0;    /** 在线状态 */
        int OFF_LINE = 1;   /** 离线状态 */
        int MAX = 2;
    }

    private static final long serialVersionUID = 1L;
    /** 最小通道号 */
    private static final int MIN_CHANNEL_NUM = 1;
    /** 最大通道号 */
    private static final int MAX_CHANNEL_NUM = 8;
    /** 最大IPC通道号 */
    private static final int MAX_IPC_CHANNEL_NUM = 256;
    /** 最小IPC通道号 */
    private static final int MIN_IPC_CHANNEL_NUM = 0;
    /** IPC 类型 */
    private int mType = IpcType.NORMAL;
    /**
     * name takes no part in equals, hashCode or toString.
     */
    private String name = "";
    private String IPCType = null;
    /** IPC ID */
    private int mId;
    /** 连接通道号 */
    private int mChanNum;
    /** 在线状态 0=在线 1=离线 */
    private int mStatus = IpcStatus.ON_LINE;
    /** 地址类型 0=主机名称格式 1=IP地址 */
    private int mAddressType = AddressType.IP;
    /** IP地址类型 0-IPv4 1-IPv6 */
    private int mIpType = IpType.V4;
    /** IPC地址 */
    private String mIpcAddress;

    /**
     * Structured address set through setmIpcAddress; it is separate from the string mIpcAddress,
     * and only the string takes part in equals and hashCode.
     */
    private IPCAddress ipcAddress;
    /** IP端口 */
    private int mPort;
    /** IPC 通道号 */
    private int mIpcChanNum;
    /** 用户名 */
    private String mUserName;
    /** 密码 */
    private String mPassword;
    /**
     * 传输协议
     * 0=根据协议
     * 1=TCP
     * 2=UDP
     * 3=MCAST
     */
    private int mTransmitProtocol = TransmitProtocol.PROTOCOL;
    /**
     * String form of the transport, set by setTransmitProtocol(String) without any range check and
     * without changing mTransmitProtocol.
     */
    private String transmitProtocol;
    /**
     * 码流类型
     * 0=主码流
     * 1=辅码流
     */
    private int mStreamType = StreamType.MAIN;
    private String streamType;

    /**
     * Starts as a new FaceCompareCfg, so getFaceCompareCfg returns non-null until a caller sets
     * null.
     */
    private FaceCompareCfg faceCompareCfg=new FaceCompareCfg();
    private int stDiff=1;



    public FaceCompareCfg getFaceCompareCfg() {
        return faceCompareCfg;
    }

    public void setFaceCompareCfg(FaceCompareCfg faceCompareCfg) {
        this.faceCompareCfg = faceCompareCfg;
    }

    public int getStDiff() {
        return stDiff;
    }

    public void setStDiff(int stDiff) {
        this.stDiff = stDiff;
    }

    public IPC(){
    }

    public int getType(){
        return mType;
    }

    public void setType(int type){
        // Accepts 0 to 4; for example, 5 and -1 both store -1, so a getter value of -1 means an
        // invalid code was given.
        if(IpcType.MIN < type && type < IpcType.MAX){
            mType = type;
        }else{
            mType = -1;
        }
    }

    public int getId(){
        return mId;
    }

    public void setId(int id){
        mId = id;
    }

    public int getChanNum(){
        return mChanNum;
    }

    public void setChanNum(int chanNum){
        // Only channels 1 to 8 inclusive are stored; any other value, for example 9 or 0, leaves
        // the current value, which is 0 on a new object.
        if(chanNum < MIN_CHANNEL_NUM || MAX_CHANNEL_NUM < chanNum){
        }else{
            mChanNum = chanNum;
        }
    }

    public int getStatus(){
        return mStatus;
    }

    public void setStatus(int status){
        // Only 0 (online) and 1 (offline) are stored; other values are ignored and the status
        // stays as it was.
        if(IpcStatus.MIN < status && status < IpcStatus.MAX){
            mStatus = status;
        }else{
        }
    }

    public int getAddressType(){
        return mAddressType;
    }

    public void setAddressType(int addressType){
        if(AddressType.MIN < addressType && addressType < AddressType.MAX){
            mAddressType = addressType;
        }else{
            mAddressType = -1;
        }
    }

    public int getIpType(){
        return mIpType;
    }

    public void setIpType(int ipType){
        if(IpType.MIN < ipType && ipType < IpType.MAX){
            mIpType = ipType;
        }else{
            mIpType = -1;
        }
    }

    public String getIpcAddress(){
        return mIpcAddress;
    }

    public void setIpcAddress(String ipcAddress){
        mIpcAddress = ipcAddress;
    }

    public int getPort(){
        return mPort;
    }

    public void setPort(int port){
        mPort = port;
    }

    public int getIpcChanNum(){
        return mIpcChanNum;
    }

    public void setIpcChanNum(int ipcChanNum){
        // Bounds are inclusive, 0 to 256; for example, 300 stores -1.
        if(ipcChanNum < MIN_IPC_CHANNEL_NUM || MAX_IPC_CHANNEL_NUM < ipcChanNum){
            mIpcChanNum = -1;
        }else{
            mIpcChanNum = ipcChanNum;
        }
    }

    public String getUserName(){
        return mUserName;
    }

    public void setUserName(String userName){
        mUserName = userName;
    }

    public String getPassword(){
        return mPassword;
    }

    public void setPassword(String password){
        mPassword = password;
    }

    public int getTransmitProtocol(){
        return mTransmitProtocol;
    }

    public void setTransmitProtocol(int transmitProtocol){
        if(TransmitProtocol.MIN < transmitProtocol && transmitProtocol < TransmitProtocol.MAX){
            mTransmitProtocol = transmitProtocol;
        }else{
            mTransmitProtocol = -1;
        }
    }

    public int getStreamType(){
        return mStreamType;
    }

    public void setStreamType(int streamType){
        if(StreamType.MIN < streamType && streamType < StreamType.MAX){
            mStreamType = streamType;
        }else{
            mStreamType = -1;
        }
    }

    public void setmIpcAddress(IPCAddress address){
        ipcAddress = address;
    }

    public IPCAddress getmIpcAddress(){
        return ipcAddress;
    }

    public String getIPCType(){
        return IPCType;
    }

    public void setIPCType(String ipcType){
        IPCType = ipcType;
    }

    /**
     * Overloads the int setter; a call with a string updates only the string field, so
     * getTransmitProtocol still returns the old int code.
     */
    public void setTransmitProtocol(String transmitProtocol){
        this.transmitProtocol = transmitProtocol;
    }

    public String getmTransmitProtocol(){
        return transmitProtocol;
    }

    public void setStreamType(String streamType){
        this.streamType = streamType;
    }

    public String getmStreamType(){
        return streamType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException{
        // Object.clone copies fields one by one, so reference fields such as faceCompareCfg and
        // ipcAddress point to the same objects in both copies.
        return super.clone();
    }

    /**
     * Compares type, local channel, IP type, address string, port, camera channel, user name,
     * password, transport code and stream code. Id, status, address type, name, the string forms
     * and the structured address are ignored, and null gives false because instanceof fails.
     */
    @Override
    public boolean equals(Object other){
        if(!(other instanceof IPC)){
            return false;
        }

        IPC otherIPC = (IPC) other;

        if(getType() != otherIPC.getType()){
            return false;
        }

        if(getChanNum() != otherIPC.getChanNum()){
            return false;
        }

        if(getIpType() != otherIPC.getIpType()){
            return false;
        }

        // Address, user name and password go through isSameString, so a null and an empty string
        // count as equal here.
        if(!isSameString(getIpcAddress(), otherIPC.getIpcAddress())){
            return false;
        }

        if(getPort() != otherIPC.getPort()){
            return false;
        }

        if(getIpcChanNum() != otherIPC.getIpcChanNum()){
            return false;
        }

        if(!isSameString(getUserName(), otherIPC.getUserName())){
            return false;
        }

        if(!isSameString(getPassword(), otherIPC.getPassword())){
            return false;
        }

        if(getTransmitProtocol() != otherIPC.getTransmitProtocol()){
            return false;
        }

        if(getStreamType() != otherIPC.getStreamType()){
            return false;
        }

        return true;
    }

    @Override
    public int hashCode(){
        // Combines the same ten fields as equals, starting from mType and multiplying by 31 before
        // each addition, with null strings adding 0. For example, mType 0, mChanNum 1 and mIpType
        // 0 give 0*31+1 = 1, then 1*31+0 = 31.
        int result = mType;
        result = 31 * result + mChanNum;
        result = 31 * result + mIpType;
        result = 31 * result + (mIpcAddress == null ? 0 : mIpcAddress.hashCode());
        result = 31 * result + mPort;
        result = 31 * result + mIpcChanNum;
        result = 31 * result + (mUserName == null ? 0 : mUserName.hashCode());
        result = 31 * result + (mPassword == null ? 0 : mPassword.hashCode());
        result = 31 * result + mTransmitProtocol;
        result = 31 * result + mStreamType;
        return result;
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    /**
     * Treats null and the empty string as the same value: null with null, or null with "", gives
     * true; "a" with null gives false; and two non-null strings are compared with equals.
     */
    protected boolean isSameString(String str1, String str2){
        if((str1 == null) && (str2 == null)){
            return true;
        }
        if((str1 == null) && (str2 != null) && (str2.length() == 0)){
            return true;
        }
        if((str2 == null) && (str1 != null) && (str1.length() == 0)){
            return true;
        }
        return (str1 != null) && (str2 != null) && str1.equals(str2);
    }

    @Override
    public String toString(){
        // Prints each int code next to its string form, plus the face config, but not name, user
        // name, password or stDiff.
        return "IPC{" +
                "mType=" + mType +
                ", IPCType='" + IPCType + '\'' +
                ", mId=" + mId +
                ", mChanNum=" + mChanNum +
                ", mStatus=" + mStatus +
                ", mAddressType=" + mAddressType +
                ", mIpType=" + mIpType +
                ", mIpcAddress='" + mIpcAddress + '\'' +
                ", ipcAddress=" + ipcAddress +
                ", mPort=" + mPort +
                ", mIpcChanNum=" + mIpcChanNum +
                ", mTransmitProtocol=" + mTransmitProtocol +
                ", transmitProtocol='" + transmitProtocol + '\'' +
                ", mStreamType=" + mStreamType +
                ", streamType='" + streamType + '\'' +
                ", faceCompareCfg=" + faceCompareCfg +
                '}';
    }


}
