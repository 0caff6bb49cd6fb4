/*
 * Callback receiving a readiness status as an int rather than a boolean.
 */
package com.hikvision.smarteyes.smartdev.data;

public interface SmartDevReady {

    void onReady(int isReady);

}
