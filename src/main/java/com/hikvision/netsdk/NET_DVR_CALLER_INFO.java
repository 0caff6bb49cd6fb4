package com.hikvision.netsdk;

/**
 * Caller info
 */
public class NET_DVR_CALLER_INFO extends NET_DVR_CONFIG {
    /** size:[100] **/
    public byte[] byRes = new byte[100];
    /** Zone number **/
    public byte byZoneNo;
    /** Unit number**/
    public byte byUnitNo;
    /** Floor number**/
    public int wFloorNo;
    /** Device number **/
    public byte byDevNo;
    /** Device type **/
    public byte byDevType;
    /** Building number **/
    public int wBuildingNo;

}
