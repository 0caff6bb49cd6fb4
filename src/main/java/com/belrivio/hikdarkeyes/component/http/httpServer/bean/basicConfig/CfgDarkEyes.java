/*
 * Stores the connection settings of one device (IP, port, user, password and identifiers) and
 * carries them three ways. ORMLite saves the annotated fields in table CfgDarkEyes. Gson routes
 * userPwd through the Encryption adapter. Parcelable passes an instance between components. The
 * isSdkCamera flag changes two behaviours: getDeviceIp returns a fixed string, and equals treats
 * every SDK-flagged object as the same device.
 */
package com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melrovo.storage.adapter.Encryption;
import com.google.gson.annotations.JsonAdapter;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.entity.ICopy;

@DatabaseTable(tableName = "CfgDarkEyes")
public class CfgDarkEyes implements Parcelable ,ICopy<CfgDarkEyes>,Cloneable{
    public CfgDarkEyes() {
    }

    @DatabaseField
    private String deviceIndex;

    /**
     * Primary key, so the table keeps at most one row per IP.
     */
    @DatabaseField(id = true)
    private String deviceIp;

    @DatabaseField
    private int devicePort;

    /**
     * Not a database column; it starts at -1 and travels through the parcel and copy().
     */
    private int onLine = -1;           //0在线，-1不在线

    @DatabaseField
    private String userName;

    @DatabaseField
    @JsonAdapter(value = Encryption.class)
    private String userPwd;

    @DatabaseField
    private String serialNumber ;

    @DatabaseField
    private String deviceName;


    /**
     * Not a column, not parcelled and not copied; setStreamType keeps it at 0 or 1.
     */
    private int streamType=0;               //主辅码流

    public CfgDarkEyes(boolean isSdkCamera){
        this.isSdkCamera = isSdkCamera;
    }

    private boolean isSdkCamera;

    /**
     * Shared instance with only the flag set; SDKCamera.equals(x) is true for any x whose
     * isSdkCamera is true.
     */
    public static final CfgDarkEyes SDKCamera =new CfgDarkEyes(true );

    /**
     * Object.clone copies every field, so unlike copy() it keeps streamType and isSdkCamera.
     */
    @Override
    public CfgDarkEyes clone() throws CloneNotSupportedException {
        return (CfgDarkEyes) super.clone();
    }

    /**
     * userName, userPwd and streamType are left out of the text.
     */
    @Override
    public String toString() {
        return "CfgDarkEyes{" +
                "deviceIndex='" + deviceIndex + '\'' +
                ", deviceIp='" + deviceIp + '\'' +
                ", devicePort=" + devicePort +
                ", onLine=" + onLine +
                ", serialNumber='" + serialNumber + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", isSdkCamera=" + isSdkCamera +
                '}';
    }

    /**
     * Reads in writeToParcel's order. streamType and isSdkCamera are not in the parcel, so a
     * received object has 0 and false.
     */
    protected CfgDarkEyes(Parcel in) {
        deviceIndex = in.readString();
        deviceIp = in.readString();
        devicePort = in.readInt();
        onLine = in.readInt();
        userName = in.readString();
        userPwd = in.readString();
        serialNumber = in.readString();
        deviceName = in.readString();
    }

    public static final Creator<CfgDarkEyes> CREATOR = new Creator<CfgDarkEyes>() {
        @Override
        public CfgDarkEyes createFromParcel(Parcel in) {
            return new CfgDarkEyes(in);
        }

        @Override
        public CfgDarkEyes[] newArray(int size) {
            return new CfgDarkEyes[size];
        }
    };

    public String getDeviceIndex() {
        return deviceIndex;
    }

    public void setDeviceIndex(String deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    public String getDeviceIp() {
        // For SDK-flagged objects the stored deviceIp is bypassed, though copy() and equals read
        // the field directly.
        if(isSdkCamera) return "127.0.0.x";
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(int devicePort) {
        this.devicePort = devicePort;
    }

    public int getOnLine() {
        return onLine;
    }

    public void setOnLine(int onLine) {
        this.onLine = onLine;
    }

    public String getUserName() {
        return userName;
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

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        // Bad values are replaced, not rejected: setStreamType(2) stores 0 and logs 2.
        if(streamType==0||streamType==1) this.streamType = streamType;
        else{
            this.streamType = 0;
            Logger2.d("darkeyes setStreamType error streamType is "+streamType);
        }
    }

    public boolean isSdkCamera() {
        return isSdkCamera;
    }

    public void setSdkCamera(boolean sdkCamera) {
        isSdkCamera = sdkCamera;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match the Parcel constructor field for field.
        parcel.writeString(deviceIndex);
        parcel.writeString(deviceIp);
        parcel.writeInt(devicePort);
        parcel.writeInt(onLine);
        parcel.writeString(userName);
        parcel.writeString(userPwd);
        parcel.writeString(serialNumber);
        parcel.writeString(deviceName);
    }

    @Override
    public boolean equals( Object obj) {
        if(obj instanceof CfgDarkEyes){
            CfgDarkEyes temp = (CfgDarkEyes)obj;
            // An SDK-flagged receiver ignores all other fields.
            if(isSdkCamera) return temp.isSdkCamera;
            // Otherwise equality needs the same IP, port, user name and password. deviceIndex,
            // deviceName, serialNumber and onLine are ignored, and TextUtils.equals counts two
            // nulls as equal.
            return deviceIp.equals(temp.deviceIp)&& devicePort==temp.devicePort&&TextUtils.equals(userName, temp.userName)&&TextUtils.equals(userPwd, temp.userPwd);
        }
        return super.equals(obj);
    }

    @Override
    public CfgDarkEyes copy() {
        CfgDarkEyes temp = new CfgDarkEyes();
        temp.setOnLine(onLine);
        temp.setDeviceIp(deviceIp);
        temp.setDeviceName(deviceName);
        temp.setDeviceIndex(deviceIndex);
        temp.setDevicePort(devicePort);
        temp.setSerialNumber(serialNumber);
        temp.setUserName(userName);
        temp.setUserPwd(userPwd);
        return temp;
    }
}
