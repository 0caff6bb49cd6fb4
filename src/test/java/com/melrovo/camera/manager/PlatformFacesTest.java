package com.melrovo.camera.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.netsdk.SimulatedCameras;
import com.melrovo.entity.data.FaceInfo;
import com.melrovo.fileserver.CloudPictureStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlatformFacesTest {

    @After
    public void tearDown() {
        SimulatedCameras.reset();
        CloudPictureStore.stop();
        System.clearProperty("capability.isSupportAndroidFace");
    }

    @Test
    public void facesThePlatformRecordsChangesAndDeletesReachTheCamera() throws Exception {
        System.setProperty("capability.isSupportAndroidFace", "0");
        SimulatedCameras.Device camera = SimulatedCameras.add("127.0.0.2", 8000, "admin", "Cam12345");
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        NetworkCameraTest.addCamera(device, "Cam12345");
        device.useCloudStore();
        String ok = device.enrol("1001", "Ann");
        device.waitSeconds(2);
        assertTrue(ok, ok.contains("\"statusCode\":1"));
        FaceInfo face = DataRepository.getInstance().getFaceInfo("1001");
        SimulatedCameras.Lib lib = camera.libs.values().iterator().next();
        SimulatedCameras.Face onCamera = lib.faces.values().iterator().next();
        assertEquals("1001", onCamera.customHumanID);
        // the picture downloaded from the cloud store is the one the camera got
        assertArrayEquals(Files.readAllBytes(new File(face.getFacePath()).toPath()), onCamera.picture);

        device.picture("/pic/1001b.jpg");
        device.isapi("PUT", "/ISAPI/Intelligent/FDLib/FDModify?format=json&faceLibType=blackFD&FDID=1234567890&FPID=1001",
                "{\"faceLibType\":\"blackFD\",\"FDID\":\"1234567890\",\"FPID\":\"1001\",\"name\":\"Anna\","
                        + "\"faceURL\":\"/pic/1001b.jpg\"}");
        device.waitSeconds(2);
        assertEquals(1, lib.faces.size());
        assertEquals("Anna", lib.faces.values().iterator().next().name);

        device.isapi("PUT", "/ISAPI/Intelligent/FDLib/FDSearch/Delete?format=json",
                "{\"FPID\":[{\"value\":\"1001\"}]}");
        device.waitSeconds(2);
        assertTrue(lib.faces.isEmpty());
    }
}
