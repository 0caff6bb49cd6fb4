package com.melrovo.camera.manager;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.netsdk.SimulatedCameras;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkCameraLoginErrorTest {

    @After
    public void tearDown() {
        SimulatedCameras.reset();
        System.clearProperty("capability.isSupportAndroidFace");
    }

    @Test
    public void previewShowsTheCamerasLoginErrors() {
        SimulatedCameras.Device camera = SimulatedCameras.add("127.0.0.2", 8000, "admin", "Cam12345");
        Device device = NetworkCameraTest.previewOfNewCamera();

        camera.password = "Changed1";
        device.net(false);
        device.net(true);
        device.waitSeconds(3);
        assertEquals(View.VISIBLE, device.view("layoutNoNetwork").getVisibility());
        assertEquals("Wrong camera user name or password", ((TextView) device.view("tv_content")).getText().toString());

        SimulatedCameras.reset();
        device.net(false);
        device.net(true);
        device.waitSeconds(3);
        assertEquals("Cannot connect to the camera", ((TextView) device.view("tv_content")).getText().toString());
    }
}
