package com.hikvision.smarteyes.smartdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.netsdk.SimulatedCameras;
import com.melrovo.activity.DialogActivityFace;
import com.melrovo.fileserver.CloudPictureStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BoardSignInTest {

    @After
    public void tearDown() {
        SimulatedCameras.reset();
        CloudPictureStore.stop();
        System.clearProperty("capability.isSupportHisiFace");
        System.clearProperty("capability.isSupportAndroidFace");
    }

    @Test
    public void aPersonBeforeTheBoardSignsInAndItsTasksReportFaces() throws Exception {
        System.setProperty("capability.isSupportHisiFace", "1");
        System.setProperty("capability.isSupportAndroidFace", "0");
        System.setProperty("smartboard.ip", "127.0.0.6");
        SimulatedCameras.addBoard("127.0.0.6", 8008, "admin", "PASSWORD_PLACEHOLDER");
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        device.useCloudStore();
        String reply = device.enrol("1001", "Ann");
        assertTrue(reply, reply.contains("\"statusCode\":1"));

        device.face("builtin", "1001");
        device.waitSeconds(2);
        assertEquals(DialogActivityFace.class, device.top().getClass());
        assertEquals("Ann", ((TextView) device.view("tv_name")).getText().toString());
        String found = device.isapi("POST", "/ISAPI/AccessControl/AcsEvent?format=json",
                "{\"AcsEventCond\":{\"searchID\":\"1\",\"searchResultPosition\":0,\"maxResults\":10,\"major\":5,\"minor\":75}}");
        assertTrue(found, found.contains("\"totalMatches\":1") && found.contains("\"employeeNoString\":\"1001\""));
        device.waitSeconds(3);
        device.face("builtin", "stranger");
        device.waitSeconds(2);
        assertEquals("Unknown", ((TextView) device.view("tv_name")).getText().toString());

        // the board's capture is its own picture of the person
        assertEquals(160, FaceSdkTasksTest.detectAndCapture(device, FaceSdk.get()).getWidth());
    }
}
