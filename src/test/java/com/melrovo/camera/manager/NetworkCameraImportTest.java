package com.melrovo.camera.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.netsdk.SimulatedCameras;
import com.melrovo.entity.data.Employee;
import com.melrovo.entity.data.FaceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.PrintStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkCameraImportTest {

    @After
    public void tearDown() {
        SimulatedCameras.reset();
        System.clearProperty("capability.isSupportAndroidFace");
    }

    @Test
    public void firstLoginImportsTheFacesAnOlderAppLeftOnThePreviewCamera() throws Exception {
        // without a built-in camera, the network camera is the one the preview shows
        System.setProperty("capability.isSupportAndroidFace", "0");
        SimulatedCameras.Device camera = SimulatedCameras.add("127.0.0.2", 8000, "admin", "Cam12345");
        SimulatedCameras.Lib lib = new SimulatedCameras.Lib();
        lib.fdid = "100";
        lib.customFaceLibID = "1234567890";
        lib.name = "Faces";
        SimulatedCameras.Face face = new SimulatedCameras.Face();
        face.pid = "7";
        face.customHumanID = "E100";
        face.name = "Ann";
        face.picture = new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        lib.faces.put(face.pid, face);
        camera.libs.put(lib.fdid, lib);

        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        NetworkCameraTest.addCamera(device, "Cam12345");
        device.waitSeconds(3);
        List<Employee> employees = DataRepository.getInstance().getAllEmployees();
        assertEquals(1, employees.size());
        assertEquals("Ann", employees.get(0).getEmployeeName());
        FaceInfo imported = DataRepository.getInstance().getFaceInfo(employees.get(0).getEmployeeNo());
        assertArrayEquals(face.picture, Files.readAllBytes(new File(imported.getFacePath()).toPath()));
        assertEquals("FocSignIn", lib.name);
        assertTrue(AppSettings.getInstance().isFirstTimeLoginDarkeyes());
    }
}
