package com.hikvision.netsdk;

/**
 * 控制参数
 */
public class NET_DVR_CONTROL_PARAM extends NET_DVR_CONFIG {
    /** 索引 **/
    public byte byIndex;
    /** 控制ID string **/
    public byte[] sDeviceID = new byte[32];
    /** 通道号 **/
    public short wChan;
    /** 控制参数 **/
    public int dwControlParam;
}
