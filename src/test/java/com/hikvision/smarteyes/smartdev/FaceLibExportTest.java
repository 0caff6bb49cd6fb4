package com.hikvision.smarteyes.smartdev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.smarteyes.facelib.FaceBuildBean;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FaceLibExportTest {

    @Test
    public void exportedLibraryImportsBackIntoTheFaceService() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        FaceSdk sdk = FaceSdk.get();
        File picture = File.createTempFile("face", ".jpg");
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 9, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), jpeg);
        FaceBuildBean bean = new FaceBuildBean();
        bean.setFaceUuid("13800138000");
        bean.setPicPath(picture.getPath());
        assertEquals(0, sdk.faceBuild(Collections.singletonList(bean)));
        device.waitSeconds(1);

        File usb = Files.createTempDirectory("usb").toFile();
        assertEquals(1, sdk.faceLibExport(usb.getPath()));
        assertTrue(new File(usb, "smartFaceLib/faceInfo.xls").isFile());
        assertArrayEquals(jpeg, Files.readAllBytes(new File(usb, "smartFaceLib/facePic/13800138000.jpg").toPath()));
        assertEquals(1123, sdk.faceLibExport(usb.getPath()));
        // the person's number typed into the sheet as a number, as a spreadsheet keeps it
        File sheet = new File(usb, "smartFaceLib/faceInfo.xls");
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(sheet))) {
            book.getSheetAt(0).getRow(1).getCell(0).setCellValue(13800138000d);
            try (FileOutputStream out = new FileOutputStream(sheet)) {
                book.write(out);
            }
        }

        assertEquals(0, sdk.deleteAllFace());
        assertFalse(device.faceService.holds("13800138000"));
        assertEquals(0, sdk.faceLibImport(usb.getPath()));
        device.waitSeconds(1);
        assertTrue(device.faceService.holds("13800138000"));
    }
}
