package com.melrovo.camera.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hikvision.hikdarkeyes.console.Device;
import com.melrovo.communicate.aidl.MsgEvent;
import com.melrovo.fileserver.CloudPictureStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuiltInCameraCaptureTest {

    @After
    public void tearDown() {
        CloudPictureStore.stop();
    }

    /** The pictures that the uploaded events point at, fetched from the cloud store. */
    private static List<Bitmap> uploadedPictures(Device device) throws Exception {
        List<Bitmap> pictures = new ArrayList<>();
        for (MsgEvent event : device.communicate.received()) {
            Matcher url = Pattern.compile("pictureURL\\\\\":\\\\\"(/HikCStor/Picture/\\d+)").matcher(String.valueOf(event.getMsgBody()));
            if (url.find()) {
                try (InputStream in = new URL("http://127.0.0.1:" + device.cloudPort + url.group(1)).openStream()) {
                    pictures.add(BitmapFactory.decodeStream(in));
                }
            }
        }
        return pictures;
    }

    @Test
    public void signInsAndStrangersGoUpWithTheFaceCroppedFromTheCameraFrame() throws Exception {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        device.useCloudStore();
        device.store("in/structure/event_enable", "{\"EventsEnabled\":{\"EventList\":{\"enabled\":true}}}");
        device.enrol("1001", "Ann");

        device.face("builtin", "stranger");
        device.waitSeconds(3);
        device.face("builtin", "1001");
        device.waitSeconds(6);
        List<Bitmap> pictures = uploadedPictures(device);
        assertEquals(2, pictures.size());
        // twice the face's rectangle, 0.2 x 0.35 of the 1920 x 1080 frame, in each person's colour
        assertEquals(768, pictures.get(0).getWidth());
        assertEquals(756, pictures.get(0).getHeight());
        assertEquals(768, pictures.get(1).getWidth());
        assertNotEquals(pictures.get(0).getPixel(384, 378), pictures.get(1).getPixel(384, 378));
    }
}
