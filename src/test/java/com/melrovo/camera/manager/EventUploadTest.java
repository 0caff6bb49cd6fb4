package com.melrovo.camera.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.netsdk.SimulatedCameras;
import com.melrovo.communicate.aidl.MsgEvent;
import com.melrovo.fileserver.CloudPictureStore;

import org.junit.After;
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
public class EventUploadTest {

    @After
    public void tearDown() {
        SimulatedCameras.reset();
        CloudPictureStore.stop();
        System.clearProperty("capability.isSupportAndroidFace");
    }

    private static List<String> uploads(Device device) {
        List<String> uploads = new ArrayList<>();
        for (MsgEvent event : device.communicate.received()) {
            if (event.getMsgBody() != null && event.getMsgBody().contains("AccessControllerEvent")) {
                uploads.add(event.getMsgBody());
            }
        }
        return uploads;
    }

    @Test
    public void alertsGoUpWithTheirPictureAndOfflineOnesOnTheRetry() throws Exception {
        System.setProperty("capability.isSupportAndroidFace", "0");
        SimulatedCameras.add("127.0.0.2", 8000, "admin", "Cam12345");
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        NetworkCameraTest.addCamera(device, "Cam12345");
        device.useCloudStore();
        device.store("in/structure/event_enable", "{\"EventsEnabled\":{\"EventList\":{\"enabled\":true}}}");
        NetworkCameraTest.backToPreview(device);
        device.waitSeconds(2);

        device.face("127.0.0.2", "stranger");
        device.waitSeconds(4);
        assertEquals(1, uploads(device).size());
        assertTrue(uploads(device).get(0), uploads(device).get(0).contains("pictureURL\\\":\\\"/HikCStor/Picture/"));

        device.net(false);
        device.card("999");
        device.waitSeconds(3);
        assertEquals(1, uploads(device).size());
        assertEquals(1, DataRepository.getInstance().getUnpostedEventAlerts().size());

        device.net(true);
        device.waitSeconds(4);
        assertEquals(2, uploads(device).size());
        assertEquals(0, DataRepository.getInstance().getUnpostedEventAlerts().size());
    }
}
