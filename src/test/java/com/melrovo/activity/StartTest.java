package com.melrovo.activity;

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
public class StartTest {

    @Test
    public void freshDeviceOpensActivationAndExitsWhenLeftUnactivated() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Device device = new Device(new PrintStream(log, true)).boot();
        assertTrue(device.top() instanceof LoadingActivity);
        assertTrue(log.toString().contains("another app's screen opens: com.hikvision.sadp/.ActiveActivity"));
        assertTrue(log.toString().contains("appName=focSignIn"));

        device.keyBack();
        assertTrue(device.exited());
        assertFalse(log.toString().contains("PreviewActivity"));
    }
}
