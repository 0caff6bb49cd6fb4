package com.melrovo.camera.manager;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.netsdk.SimulatedCameras;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkChangeTest {

    @After
    public void tearDown() {
        SimulatedCameras.reset();
        System.clearProperty("capability.isSupportAndroidFace");
    }

    @Test
    public void networkLossStopsThePreviewAndItsReturnRestartsIt() {
        SimulatedCameras.add("127.0.0.2", 8000, "admin", "Cam12345");
        Device device = NetworkCameraTest.previewOfNewCamera();

        device.net(false);
        device.waitSeconds(1);
        assertEquals(View.VISIBLE, device.view("layoutNoNetwork").getVisibility());
        assertEquals(View.VISIBLE, device.view("fishLoading_video").getVisibility());
        device.net(true);
        device.waitSeconds(3);
        assertEquals(View.GONE, device.view("layoutNoNetwork").getVisibility());
        assertEquals(View.GONE, device.view("fishLoading_video").getVisibility());
    }
}
