/*
 * Callback that receives a single int data type value.
 */
package com.hikvision.smarteyes.smartdev;

public interface ISmartDataMsg {
    void onSmartDataMsg(int dataType);
}
