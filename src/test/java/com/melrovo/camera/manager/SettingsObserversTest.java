package com.melrovo.camera.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikdarkeyes.console.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsObserversTest {

    @Test
    public void otherAppsSettingsReachTheApp() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Device device = Device.activated(new PrintStream(log, true));
        assertFalse(AppSettings.getInstance().isSessionReady());
        device.store("in/structure/event_enable", "{\"EventsEnabled\":{\"EventList\":{\"enabled\":true}}}");
        device.waitSeconds(0.5);
        assertTrue(AppSettings.getInstance().isSessionReady());

        int before = log.toString().split("camera setting change", -1).length;
        device.store("setting/structure/ipc_list", "[]");
        device.waitSeconds(1);
        assertTrue(log.toString().split("camera setting change", -1).length > before);
    }
}
