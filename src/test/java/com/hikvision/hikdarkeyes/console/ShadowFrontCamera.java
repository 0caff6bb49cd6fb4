package com.hikvision.hikdarkeyes.console;

import android.hardware.Camera;

import com.hikvision.smarteyes.service.SmartFaceService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/**
 * The device's built-in camera (registered in robolectric.properties): while it previews, a person
 * before it gives an NV21 frame, at the preview size the app set, to the preview callback. The
 * frame is the person's colour (one per person), so their pictures can be told apart.
 */
@Implements(Camera.class)
public class ShadowFrontCamera extends ShadowCamera {
    private static ShadowFrontCamera previewing;

    @Override
    @Implementation
    protected void startPreview() {
        super.startPreview();
        previewing = this;
    }

    @Override
    @Implementation
    protected void stopPreview() {
        super.stopPreview();
        previewing = null;
    }

    /** A person (a face UUID, empty for a stranger) before the camera: one frame if it previews. */
    static void personBefore(String person) {
        ShadowFrontCamera camera = previewing;
        if (camera != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            camera.invokePreviewCallback(frame(SmartFaceService.colourOf(person), size.width, size.height));
        }
    }

    /** A frame of one colour: its Y plane, then a V,U pair for each 2x2 block. */
    private static byte[] frame(int rgb, int width, int height) {
        int r = rgb >> 16 & 0xff;
        int g = rgb >> 8 & 0xff;
        int b = rgb & 0xff;
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, 0, width * height, (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
        byte v = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
        byte u = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
        for (int i = width * height; i < nv21.length; i += 2) {
            nv21[i] = v;
            nv21[i + 1] = u;
        }
        return nv21;
    }
}
