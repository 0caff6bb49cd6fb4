package com.melrovo.devsetting;

import static org.junit.Assert.assertEquals;

import com.hikvision.hikdarkeyes.console.Device;
import com.melrovo.devsetting.api.TerminalConfigApi;
import com.melrovo.devsetting.callback.BaseEventListener;
import com.melrovo.devsetting.control.TermControlManager;
import com.melrovo.devsetting.event.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TerminalConfigTest {

    @Test
    public void configCallsReachTheServiceAndChangesReachListeners() throws Exception {
        Device device = new Device(new PrintStream(new ByteArrayOutputStream(), true)).boot();
        List<String> changes = new ArrayList<>();
        DevSetApi.getApi().setEventListener(new BaseEventListener() {
            @Override
            public void beforeConfigChanged(int type, String value) {
            }

            @Override
            public void onNotifyEvent(Event event) {
                changes.add(event.name);
            }

            @Override
            public void afterConfigChanged(int type, int errcode, String value) {
                changes.add(DevService.KEYS.get(type) + "=" + value);
            }
        });
        assertEquals(0, TerminalConfigApi.isConfigServiceAvailable());
        assertEquals(0, TerminalConfigApi.getEnableScreenLock());
        assertEquals(0, TerminalConfigApi.setEnableScreenLock(1));
        assertEquals(1, TerminalConfigApi.getEnableScreenLock());
        TerminalConfigApi.setVolume(30);
        assertEquals(30, TerminalConfigApi.getVolume());
        NtpServer ntp = new NtpServer();
        ntp.hostName = "pool.example";
        TerminalConfigApi.setNtpServer(ntp);
        assertEquals("pool.example", TerminalConfigApi.getNtpServer().hostName);
        TermControlManager.getInstance().enableKeepAlive("com.app", 1);
        assertEquals(Integer.valueOf(1), device.config.keepAlive().get("com.app"));
        device.config.reportEvent(new Event("screen", "on"));
        device.waitSeconds(0.2);
        assertEquals(List.of("screenLock=1", "volume=30", "ntpServer=" + ntp, "screen"), changes);
    }
}
