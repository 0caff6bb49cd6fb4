package com.melrovo.camera.manager;

import static org.junit.Assert.assertEquals;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.netsdk.SimulatedCameras;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkCameraPreviewTest {

    @After
    public void tearDown() {
        SimulatedCameras.reset();
        System.clearProperty("capability.isSupportAndroidFace");
    }

    @Test
    public void previewOfTheNetworkCameraBecomesReady() {
        System.setProperty("capability.isSupportAndroidFace", "0");
        SimulatedCameras.add("127.0.0.2", 8000, "admin", "Cam12345");
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        assertEquals(View.VISIBLE, device.view("layoutNoCamera").getVisibility());
        NetworkCameraTest.addCamera(device, "Cam12345");
        NetworkCameraTest.backToPreview(device);
        assertEquals(View.GONE, device.view("layoutNoCamera").getVisibility());
        assertEquals(View.GONE, device.view("layoutNoNetwork").getVisibility());
        assertEquals(View.GONE, device.view("fishLoading_video").getVisibility());
    }
}
