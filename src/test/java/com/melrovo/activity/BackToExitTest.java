package com.melrovo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hikvision.dmb.DevicePlatform;
import com.hikvision.dmb.display.InfoDisplayManager;
import com.hikvision.hikdarkeyes.console.Device;
import com.melrovo.storage.DataAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BackToExitTest {

    @Test
    public void activatedDeviceShowsPreviewAndBackTwiceExits() {
        Device device = new Device(new PrintStream(new ByteArrayOutputStream(), true)).boot();
        device.activate("Admin12345");
        device.waitSeconds(0.5);
        assertTrue(device.top() instanceof LoadingActivity);
        device.waitSeconds(1.5);
        assertTrue(device.top() instanceof PreviewActivity);
        assertFalse(InfoDisplayManager.getInstance().getNavigationBarEnable());
        assertTrue(DevicePlatform.get().isProtected("com.hikvision.hikdarkeyes"));
        // the device's own setting, which leaving the app restores
        DataAccess.Companion.getInstance().putInt("setting/int/navigation_bar_enable", 1);

        device.keyBack();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(device.exited());
        device.waitSeconds(0.5);
        device.keyBack();
        assertTrue(device.exited());
        assertTrue(InfoDisplayManager.getInstance().getNavigationBarEnable());
        assertFalse(InfoDisplayManager.getInstance().getStatusBarEnable());
        assertFalse(DevicePlatform.get().isProtected("com.hikvision.hikdarkeyes"));
        assertEquals(Integer.valueOf(0), device.config.keepAlive().get("com.hikvision.hikdarkeyes"));
    }
}
