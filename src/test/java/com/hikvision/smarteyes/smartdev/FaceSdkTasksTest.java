package com.hikvision.smarteyes.smartdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.hikvision.hikdarkeyes.console.Device;
import com.hikvision.smarteyes.certface.Record;
import com.hikvision.smarteyes.smartdev.data.CertFaceResultData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FaceSdkTasksTest {
    /** The detect task locates a face before the device's face camera; the capture task's picture of it. */
    static Bitmap detectAndCapture(Device device, FaceSdk sdk) {
        assertEquals(0, sdk.startFaceDetect());
        device.face("builtin", "1001");
        device.waitSeconds(1);
        assertEquals(1, sdk.getFaceLocationDatas()[0].getFaceRectFS().length);
        assertEquals(0, sdk.startFaceCapture(1));
        device.face("builtin", "1001");
        device.waitSeconds(1);
        return sdk.getFaceCaptureDatas()[0].getBmpPic();
    }

    @Test
    public void detectionCaptureCardReadAndCompareDeliverTheirResults() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        FaceSdk sdk = FaceSdk.get();
        List<Integer> messages = new CopyOnWriteArrayList<>();
        sdk.setSmartDataMsgCb(messages::add);
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);

        assertEquals(768, detectAndCapture(device, sdk).getWidth());
        assertTrue(messages.toString(), messages.contains(2));

        assertEquals(0, sdk.startCertRead());
        device.faceService.cardLaid("{\"cardNo\":\"1001\",\"name\":\"Ann\"}", photo.toByteArray());
        device.waitSeconds(1);
        Record[] cards = sdk.getIDCardInfo();
        assertEquals("Ann", cards[0].getName());
        assertNotNull(cards[0].getCardBitmap());

        assertEquals(0, sdk.startFaceCertCompare());
        device.faceService.cardLaid("{\"cardNo\":\"1001\",\"name\":\"Ann\"}", photo.toByteArray());
        device.waitSeconds(0.5);
        device.face("builtin", "1001");
        device.waitSeconds(1);
        CertFaceResultData[] compared = sdk.getCertFaceResultDatas();
        assertEquals(1.0f, compared[0].getSim(), 0);
        assertEquals("1001", compared[0].getmRecord().getCardNo());
    }
}
