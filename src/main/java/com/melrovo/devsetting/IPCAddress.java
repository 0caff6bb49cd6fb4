/*
 * Holds a camera's addressing format, host name and an IpAddress, and carries them across Android
 * processes as a Parcelable. The parcel methods write and read only the two strings, so ipAddress
 * is null on an object rebuilt through CREATOR.
 */
package com.melrovo.devsetting;

import android.os.Parcel;
import android.os.Parcelable;

public class IPCAddress implements Parcelable{
    private String addressingFormatType;
    private String hostName;
    private IpAddress ipAddress;

    public String getAddressingFormatType(){
        return addressingFormatType;
    }

    public void setAddressingFormatType(String addressingFormatType){
        this.addressingFormatType = addressingFormatType;
    }

    public String getHostName(){
        return hostName;
    }

    public void setHostName(String hostName){
        this.hostName = hostName;
    }

    public IpAddress getIpAddress(){
        return ipAddress;
    }

    public void setIpAddress(IpAddress ipAddress){
        this.ipAddress = ipAddress;
    }

    /**
     * Reads in the order writeToParcel writes, addressing format then host name; changing one
     * order without the other swaps the two values.
     */
    protected IPCAddress(Parcel in){
        addressingFormatType = in.readString();
        hostName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(addressingFormatType);
        dest.writeString(hostName);
    }

    @Override
    public int describeContents(){
        return 0;
    }

    public static final Creator<IPCAddress> CREATOR = new Creator<IPCAddress>(){
        @Override
        public IPCAddress createFromParcel(Parcel in){
            return new IPCAddress(in);
        }

        @Override
        public IPCAddress[] newArray(int size){
            return new IPCAddress[size];
        }
    };
}
