package com.melrovo.camera.manager;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.hikvision.hikdarkeyes.console.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BuiltInCameraPreviewTest {

    @Test
    public void previewStartsOnTheDeviceCamera() {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.GONE, device.view("layoutNoCamera").getVisibility());
        assertEquals(View.GONE, device.view("layoutNoNetwork").getVisibility());
        assertEquals(View.GONE, device.view("fishLoading_video").getVisibility());
    }
}
