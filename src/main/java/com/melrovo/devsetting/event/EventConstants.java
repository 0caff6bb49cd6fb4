/*
 * Holds the string keys that name the screensaver and power-plan events.
 */
package com.melrovo.devsetting.event;

public class EventConstants {

    /**
     * 屏保
     */
    public static final String SCREEN_EVENT = "screen";


    /**
     * 电源计划
     */
    public static final String POWERPLAN_EVENT = "powerPlan";

}
