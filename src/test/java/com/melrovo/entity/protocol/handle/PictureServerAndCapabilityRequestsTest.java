package com.melrovo.entity.protocol.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikdarkeyes.console.Device;
import com.melrovo.cameras.CameraStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PictureServerAndCapabilityRequestsTest {

    @Test
    public void pictureServerIsStoredAndCapabilitiesAnswer() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        String ok = device.isapi("PUT", "/ISAPI/System/PictureServer?format=json",
                "{\"PictureServerInformation\":{\"pictureServerType\":\"cloudStorage\",\"addressingFormatType\":"
                        + "\"ipaddress\",\"ipv4Address\":\"127.0.0.1\",\"portNo\":6011,\"cloudStorage\":{"
                        + "\"cloudPoolId\":3,\"cloudAccessKey\":\"ak\",\"cloudSecretKey\":\"sk\"}}}");
        assertTrue(ok, ok.contains("\"statusCode\":1"));
        assertEquals(6011, CameraStore.getPictureServerInfo().getPortNo());
        assertEquals(3, CameraStore.getPictureServerInfo().getCloudStorage().getCloudPoolId());

        String[] uris = {"/ISAPI/Intelligent/FDLib/capabilities?format=json",
                "/ISAPI/AccessControl/UserInfo/capabilities?format=json",
                "/ISAPI/AccessControl/UserInfoDetail/Delete/capabilities",
                "/ISAPI/AccessControl/CardInfo/capabilities?format=json",
                "/ISAPI/AccessControl/AcsEvent/capabilities?format=json",
                "/ISAPI/AccessControl/AcsEventTotalNum/capabilities?format=json",
                "/ISAPI/Publish/TerminalMgr/terminals/signInInterface/capabilities?format=json",
                "/ISAPI/AccessControl/capabilities", "/ISAPI/Event/notification/subscribeEventCap",
                "/ISAPI/AccessControl/FaceRecognizeMode?format=json",
                "/ISAPI/AccessControl/FaceCompareCond/capabilities"};
        for (String uri : uris) {
            String reply = device.isapi("GET", uri, "");
            assertTrue(uri + " " + reply, reply != null && reply.length() > 40 && !reply.contains("1073741825")
                    && !reply.contains("badJsonFormat"));
        }
        String unsubscribed = device.communicate.request("GET", "/ISAPI/System/deviceInfo", "");
        assertEquals(null, unsubscribed);
    }
}
