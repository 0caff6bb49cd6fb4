package com.melrovo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.netsdk.SimulatedCameras;
import com.melrovo.camera.manager.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CameraListTest {

    @After
    public void tearDown() {
        SimulatedCameras.reset();
    }

    private static void add(Device device, String name, String ip) {
        device.waitSeconds(1);
        device.tap("tv_add");
        device.type("et_device_name", name);
        device.type("et_darkeyes_ip", ip);
        device.type("et_darkeyes_port", "8000");
        device.type("et_darkeyes_username", "admin");
        device.type("et_darkeyes_pwd", "Cam12345");
        device.tap("tv_sure");
        device.waitSeconds(3);
    }

    @Test
    public void camerasAreAddedUpToFourEditedDeletedAndChosen() {
        for (String ip : new String[]{"127.0.0.2", "127.0.0.3", "127.0.0.4"}) {
            SimulatedCameras.add(ip, 8000, "admin", "Cam12345");
        }
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        device.tap("tvSetting");
        device.tap("rl_set", 0);
        add(device, "Door", "127.0.0.2");
        assertEquals("Camera added", ShadowToast.getTextOfLatestToast());
        add(device, "Door", "127.0.0.2");
        assertEquals("The camera is already added.", ShadowToast.getTextOfLatestToast());
        device.keyBack();
        add(device, "Hall", "127.0.0.3");
        add(device, "Gate", "127.0.0.4");
        assertEquals(4, AppSettings.getInstance().getCameras().size());
        device.waitSeconds(1);
        device.tap("tv_add");
        assertEquals("At most four cameras can be added", ShadowToast.getTextOfLatestToast());

        device.swipe("smrv_darkeyes", 1, 0);
        device.type("et_device_name", "Front");
        device.tap("tv_sure");
        device.waitSeconds(3);
        assertEquals("Front", AppSettings.getInstance().getCameras().get(1).getDeviceName());

        device.swipe("smrv_darkeyes", 0, 1);
        assertEquals(3, AppSettings.getInstance().getCameras().size());
        device.tap("tv_add_sdk");
        assertTrue(AppSettings.getInstance().getCameras().get(0).isSdkCamera());
        device.swipe("smrv_darkeyes", 0, 1);
        device.waitSeconds(1);
        device.tap("smrv_darkeyes", 1);
        assertEquals("127.0.0.3", AppSettings.getInstance().getPreviewCameraIp());
    }
}
