package com.melrovo.activity;

import static org.junit.Assert.assertEquals;

import com.belrivio.hikdarkeyes.component.base2.SessionTimer;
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
public class ScreenLockoutTest {

    @Test
    public void fiveWrongPasswordsLockTheSettingsEachTime() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        device.config.getTermConfigService().setEnableScreenLock(1);
        for (int round = 0; round < 2; round++) {
            device.tap("tvSetting");
            for (int i = 0; i < 5; i++) {
                device.type("et_pwd", "wrong" + i);
                device.tap("tv_sure");
                if (i == 0) {
                    assertEquals("Wrong password, 4 tries left.", ShadowToast.getTextOfLatestToast());
                }
            }
            assertEquals("Too many wrong passwords. Settings are locked for 30 minutes.", ShadowToast.getTextOfLatestToast());
            device.tap("tvSetting");
            assertEquals("Settings are locked, try again later.", ShadowToast.getTextOfLatestToast());
            assertEquals(PreviewActivity.class, device.top().getClass());
            // the lock ends
            SessionTimer.setLastLogin(System.currentTimeMillis() - SessionTimer.LOCK_MILLIS - 1);
        }
    }
}
