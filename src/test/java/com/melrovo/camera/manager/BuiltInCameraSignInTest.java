package com.melrovo.camera.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikdarkeyes.console.Device;
import com.melrovo.entity.data.EventNotificationAlert;
import com.melrovo.fileserver.CloudPictureStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BuiltInCameraSignInTest {

    @After
    public void tearDown() {
        CloudPictureStore.stop();
    }

    @Test
    public void platformFacesAreBuiltInTheFaceServiceAndItsMatchSignsThePersonIn() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        device.useCloudStore();
        String reply = device.enrol("1001", "Ann");
        assertTrue(reply, reply.contains("\"statusCode\":1"));
        assertTrue(device.faceService.holds("1001"));
        String found = device.isapi("POST", "/ISAPI/Intelligent/FDLib/FDSearch?format=json",
                "{\"searchResultPosition\":0,\"maxResults\":10,\"faceLibType\":\"blackFD\",\"FDID\":\"1234567890\"}");
        assertTrue(found, found.contains("\"numOfMatches\":1") && found.contains("\"FPID\":\"1001\"")
                && found.contains("\"faceURL\":\"\\/HikCStor\\/Picture\\/"));

        device.face("builtin", "1001");
        device.waitSeconds(2);
        device.face("builtin", "stranger");
        device.waitSeconds(2);
        List<EventNotificationAlert> alerts = DataRepository.getInstance().getRecentEventAlerts(10);
        assertEquals(2, alerts.size());
        Map<Integer, String> events = new HashMap<>();
        for (EventNotificationAlert alert : alerts) {
            events.put(alert.getAccessControllerEvent().getSubEventType(), alert.getAccessControllerEvent().getEmployeeNoString());
        }
        assertEquals("1001", events.get(75));
        assertTrue(events.containsKey(76));

        device.isapi("PUT", "/ISAPI/Intelligent/FDLib/FDSearch/Delete?format=json", "{\"FPID\":[{\"value\":\"1001\"}]}");
        device.waitSeconds(1);
        assertFalse(device.faceService.holds("1001"));
    }
}
