package com.melrovo.camera.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.netsdk.SimulatedCameras;
import com.melrovo.activity.DialogActivityFace;
import com.melrovo.activity.PreviewActivity;
import com.melrovo.entity.data.EventNotificationAlert;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkCameraTest {

    @After
    public void tearDown() {
        SimulatedCameras.reset();
        System.clearProperty("capability.isSupportAndroidFace");
    }

    /** The camera 127.0.0.2 is added through the camera list. */
    static void addCamera(Device device, String password) {
        device.tap("tvSetting");
        device.tap("rl_set", 0);
        device.tap("tv_add");
        device.type("et_device_name", "Door");
        device.type("et_darkeyes_ip", "127.0.0.2");
        device.type("et_darkeyes_port", "8000");
        device.type("et_darkeyes_username", "admin");
        device.type("et_darkeyes_pwd", password);
        device.tap("tv_sure");
        device.waitSeconds(3);
    }

    /** From the camera list back to the preview. */
    static void backToPreview(Device device) {
        device.keyBack();
        device.waitSeconds(0.5);
        device.keyBack();
        device.tap("rl_close");
        device.waitSeconds(2);
    }

    /** A device without a built-in camera shows the preview of the camera it has just added. */
    static Device previewOfNewCamera() {
        System.setProperty("capability.isSupportAndroidFace", "0");
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        addCamera(device, "Cam12345");
        backToPreview(device);
        return device;
    }

    @Test
    public void addedCameraGetsTheAppsFaceLibraryAndAStrangerIsRecorded() {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        SimulatedCameras.Device camera = SimulatedCameras.add("127.0.0.2", 8000, "admin", "Cam12345");
        addCamera(device, "Cam12345");
        assertEquals("Camera added", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppSettings.getInstance().getCameras().size());
        assertTrue(camera.armed);
        SimulatedCameras.Lib lib = camera.libs.values().iterator().next();
        assertEquals("1234567890", lib.customFaceLibID);
        assertTrue(lib.customInfo.startsWith("Version:"));

        backToPreview(device);
        assertTrue(device.top() instanceof PreviewActivity);
        device.face("127.0.0.2", "stranger");
        device.waitSeconds(1);
        assertTrue(device.top() instanceof DialogActivityFace);
        device.waitSeconds(3);
        List<EventNotificationAlert> alerts = DataRepository.getInstance().getRecentEventAlerts(10);
        assertEquals(1, alerts.size());
        assertEquals(76, alerts.get(0).getAccessControllerEvent().getSubEventType());
        assertNotNull(alerts.get(0).getAccessControllerEvent().getPicPath());
    }

    @Test
    public void wrongPasswordKeepsTheCameraOut() {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        SimulatedCameras.Device camera = SimulatedCameras.add("127.0.0.2", 8000, "admin", "Cam12345");
        addCamera(device, "Wrong123");
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppSettings.getInstance().getCameras().size());
        assertFalse(camera.armed);
        assertTrue(camera.libs.isEmpty());
    }
}
