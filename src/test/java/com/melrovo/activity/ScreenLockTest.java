package com.melrovo.activity;

import static org.junit.Assert.assertEquals;

import com.hikvision.hikdarkeyes.console.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScreenLockTest {

    @Test
    public void theSettingsAskForTheDevicePasswordWhileTheScreenLockIsOn() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        device.config.getTermConfigService().setEnableScreenLock(1);
        device.tap("tvSetting");
        device.type("et_pwd", "wrong1");
        device.tap("tv_sure");
        assertEquals("Wrong password, 4 tries left.", ShadowToast.getTextOfLatestToast());
        assertEquals(PreviewActivity.class, device.top().getClass());
        device.type("et_pwd", "Admin12345");
        device.tap("tv_sure");
        assertEquals(SettingActivity.class, device.top().getClass());
        // the session keeps the settings open without the password for its time
        device.tap("rl_close");
        device.tap("tvSetting");
        assertEquals(SettingActivity.class, device.top().getClass());
    }
}
