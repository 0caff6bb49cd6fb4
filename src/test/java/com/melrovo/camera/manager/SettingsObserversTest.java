package com.melrovo.camera.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.smarteyes.smartdev.FaceSdk;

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
    public void otherAppsSettingsReachTheApp() throws Exception {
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

        // The built-in camera's similarity outlasts the restart of recognition after a delete.
        device.waitSeconds(3);
        device.store("setting/structure/ipc_list", "[{\"mType\":3,\"faceCompareCfg\":{\"similarity\":0.6}}]");
        device.waitSeconds(1);
        assertEquals(0.6f, FaceSdk.get().getFaceConfig().getFaceSim(), 0.001f);
        device.isapi("PUT", "/ISAPI/Intelligent/FDLib/FDSearch/Delete?format=json", "{\"FPID\":[{\"value\":\"1001\"}]}");
        device.waitSeconds(1);
        assertEquals(0.6f, FaceSdk.get().getFaceConfig().getFaceSim(), 0.001f);
    }
}
