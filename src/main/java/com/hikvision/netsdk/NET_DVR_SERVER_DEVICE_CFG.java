package com.hikvision.netsdk;

/**
 * Server device config
 */
public class NET_DVR_SERVER_DEVICE_CFG {
    /** 装置名称 [32] **/
    public byte[] byDeviceName = new byte[32];
    /** 装置类型 **/
    public byte byDeviceType;
    /**装置ID**/
    public byte byDeviceID;
    /** [6] **/
    public byte[] byRes = new byte[6];

}
