package com.melrovo.camera.manager;

import static org.junit.Assert.assertEquals;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.netsdk.SimulatedCameras;
import com.melrovo.entity.data.FaceInfo;
import com.melrovo.entity.data.EventNotificationAlert;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkCameraSignInTest {

    @After
    public void tearDown() {
        SimulatedCameras.reset();
        System.clearProperty("capability.isSupportAndroidFace");
    }

    @Test
    public void platformFacesReachTheCameraAndItsMatchSignsThePersonIn() throws Exception {
        System.setProperty("capability.isSupportAndroidFace", "0");
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        SimulatedCameras.Device camera = SimulatedCameras.add("127.0.0.2", 8000, "admin", "Cam12345");
        NetworkCameraTest.addCamera(device, "Cam12345");
        device.isapi("POST", "/ISAPI/AccessControl/UserInfo/Record?format=json",
                "{\"UserInfo\":{\"employeeNo\":\"1001\",\"name\":\"Ann\",\"Valid\":{\"enable\":true,"
                        + "\"beginTime\":\"2020-01-01T00:00:00\",\"endTime\":\"2030-01-01T00:00:00\",\"timeType\":\"local\"}}}");
        File picture = File.createTempFile("face", ".jpeg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 9, (byte) 0xFF, (byte) 0xD9});
        FaceInfo face = new FaceInfo();
        face.setFPID("1001");
        face.setName("Ann");
        face.setFacePath(picture.getPath());
        List<Boolean> answers = new CopyOnWriteArrayList<>();
        // as the face record request hands a downloaded face on
        DataRepository.getInstance().saveFaceInfos(Collections.singletonList(face));
        CameraManager.getInstance().insertFaceList(Collections.singletonList(face), r -> answers.add(r.isSuccess()));
        device.waitSeconds(2);
        assertEquals(Collections.singletonList(true), answers);
        SimulatedCameras.Lib lib = camera.libs.values().iterator().next();
        assertEquals("1001", lib.faces.values().iterator().next().customHumanID);
        answers.clear();
        CameraManager.getInstance().deleteFaceData(Collections.emptyList(), r -> answers.add(r.isSuccess()));
        device.waitSeconds(0.5);
        assertEquals(Collections.singletonList(true), answers);

        NetworkCameraTest.backToPreview(device);
        device.face("127.0.0.2", "1001");
        device.waitSeconds(4);
        List<EventNotificationAlert> alerts = DataRepository.getInstance().getRecentEventAlerts(10);
        assertEquals(1, alerts.size());
        assertEquals(75, alerts.get(0).getAccessControllerEvent().getSubEventType());
        assertEquals("1001", alerts.get(0).getAccessControllerEvent().getEmployeeNoString());
    }
}
