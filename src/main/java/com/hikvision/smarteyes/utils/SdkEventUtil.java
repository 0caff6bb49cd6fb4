package com.hikvision.smarteyes.utils;

import com.hikvision.smarteyes.smartdev.data.DevStatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the face SDK's device events on EventBus.
 */
public class SdkEventUtil {
    /** A device status (2 upgrade, 4 board state) with its progress or result. */
    public static void sendDevStatusEvent(int status, int progress) {
        DevStatusEvent event = new DevStatusEvent(status);
        event.setProgress(progress);
        EventBus.getDefault().post(event);
    }
}
