package com.hikvision.smarteyes.smartdev.data;

/**
 * Posted on EventBus when face data arrives: 0 identify, 1 location, 2 capture, 3 cert compare,
 * 4 ID card.
 */
public class SmartDataEvent {
    private final int smartType;

    public SmartDataEvent(int smartType) {
        this.smartType = smartType;
    }

    public int getSmartType() {
        return smartType;
    }
}
