package com.melrovo.entity.protocol.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hikvision.hikdarkeyes.console.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInDisplayRequestsTest {

    @Test
    public void displaySettingsAreReadAndWrittenAndRefreshThePreview() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        String before = device.isapi("GET", "/ISAPI/Publish/TerminalMgr/terminals/signInInterface?format=json", "");
        assertTrue(before, before.contains("\"mainTitle\":\"Welcome\""));

        device.isapi("PUT", "/ISAPI/Publish/TerminalMgr/terminals/signInInterface?format=json",
                "{\"SignInInterface\":{\"Title\":{\"mainTitle\":\"Lobby\",\"mainFontSize\":\"big\","
                        + "\"subTitle\":\"North gate\",\"subFontSize\":\"small\"}}}");
        device.waitSeconds(1);
        String after = device.isapi("GET", "/ISAPI/Publish/TerminalMgr/terminals/signInInterface?format=json", "");
        assertTrue(after, after.contains("\"mainTitle\":\"Lobby\"") && after.contains("\"subTitle\":\"North gate\""));
        assertEquals("Lobby", ((TextView) device.view("tv_logo")).getText().toString());
        assertEquals("North gate", ((TextView) device.view("tv_sublogo")).getText().toString());
    }
}
