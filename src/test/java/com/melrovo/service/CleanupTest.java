package com.melrovo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrivio.hikdarkeyes.component.base2.DateUtils;
import com.hikvision.hikdarkeyes.console.Device;
import com.melrovo.camera.manager.DataRepository;
import com.melrovo.entity.data.AccessControllerEvent;
import com.melrovo.entity.data.EventNotificationAlert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CleanupTest {

    private static File alert(int subEventType, long age) throws Exception {
        File picture = File.createTempFile("snapshot", ".jpeg");
        AccessControllerEvent event = new AccessControllerEvent();
        event.setSubEventType(subEventType);
        event.setPicPath(picture.getPath());
        EventNotificationAlert alert = new EventNotificationAlert();
        alert.setDateTime(DateUtils.formatTime(System.currentTimeMillis() - age));
        alert.setActivePostCount(1);
        alert.setAccessControllerEvent(event);
        DataRepository.getInstance().saveEventAlert(alert);
        return picture;
    }

    @Test
    public void uploadedStrangerAlertsOlderThanHalfAnHourGoWithTheirPicture() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        File oldStranger = alert(76, 31 * 60_000L);
        File oldSignIn = alert(75, 31 * 60_000L);
        File newStranger = alert(76, 60_000L);

        device.waitSeconds(61);
        Set<Integer> left = new HashSet<>();
        for (EventNotificationAlert alert : DataRepository.getInstance().getRecentEventAlerts(10)) {
            left.add(alert.getAccessControllerEvent().getSubEventType());
        }
        assertEquals(2, DataRepository.getInstance().getEventAlertCount());
        assertTrue(left.contains(75) && left.contains(76));
        assertFalse(oldStranger.exists());
        assertTrue(oldSignIn.exists() && newStranger.exists());
    }
}
