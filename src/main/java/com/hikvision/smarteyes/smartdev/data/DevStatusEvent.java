/*
 * Carries one device status change; the status is fixed when the event is built, and progress
 * stays 0 unless setProgress is called afterwards.
 */
package com.hikvision.smarteyes.smartdev.data;

/**
 * @ClassName DevStatusEvent
 * @Description: 设备状态变化事件
 */
public class DevStatusEvent {

    private int devStatus;

    private int progress;

    @Override
    public String toString() {
        return "DevStatusEvent{" +
                "devStatus=" + devStatus +
                ", progress=" + progress +
                '}';
    }

    public DevStatusEvent(int devStatus) {
        this.devStatus = devStatus;
    }

    public int getDevStatus() {
        return devStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
