package com.hikvision.netsdk;

/**
 * Single alarm input parameter
 */
public class NET_DVR_SINGLE_ALARMIN_PARAM extends NET_DVR_CONFIG {
    /** Zone number **/
    public int wZoneNo;
    /** Detector type **/
    public int wDetectorType;
    /** Incoming delay **/
    public int wInDelay;
    /** Outgoing delay **/
    public int wOutDelay;
    /**Alarm name **/
    public byte[] byName = new byte[32];
    /** Type **/
    public byte byType;
    /** Joint subsystem **/
    public byte byJointSubSystem;
    /** Whether to disable detector type configuration **/
    public byte byDisableDetectorTypeCfg;
    /** Alarm type **/
    public byte byAlarmType;
    /** Zone signal type **/
    public byte byZoneSignalType;
    /**Detector serial number **/
    public byte[] byDetectorSerialNo = new byte[9];
}
