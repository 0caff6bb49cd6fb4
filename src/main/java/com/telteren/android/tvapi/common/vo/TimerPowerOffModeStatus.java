/*
 * Extends android.text.format.Time with an EnumTimerPeriod getter and setter but, unlike its
 * neighbours, is not Parcelable; its constructor and both accessors throw RuntimeException.
 */
package com.telteren.android.tvapi.common.vo;

public class TimerPowerOffModeStatus extends android.text.format.Time {
    public TimerPowerOffModeStatus() {
        throw new RuntimeException("stub");
    }

    public EnumTimerPeriod getTimerPeriod() {
        throw new RuntimeException("stub");
    }

    public void setTimerPeriod(EnumTimerPeriod timerPeriod) {
        throw new RuntimeException("stub");
    }
}
