/*
 * Stand-in for the device's RenderScript allocations (a Robolectric shadow, registered in
 * robolectric.properties): an allocation keeps its bytes in memory and copies RGBA bytes to a
 * bitmap, where RenderScript itself does not run under Robolectric.
 */
package com.hikvision.hikdarkeyes.renderscript;

import android.graphics.Bitmap;
import android.renderscript.Allocation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Allocation.class)
public class ShadowAllocation {
    @RealObject
    private Allocation realAllocation;
    byte[] data;

    @Implementation
    protected void copyFrom(byte[] bytes) {
        data = bytes.clone();
    }

    /** The allocation's RGBA bytes, a pixel each four, as the bitmap's pixels. */
    @Implementation
    protected void copyTo(Bitmap bitmap) {
        int width = realAllocation.getType().getX();
        int height = realAllocation.getType().getY();
        int[] colors = new int[width * height];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = (data[4 * i + 3] & 0xff) << 24 | (data[4 * i] & 0xff) << 16
                    | (data[4 * i + 1] & 0xff) << 8 | data[4 * i + 2] & 0xff;
        }
        bitmap.setPixels(colors, 0, width, 0, 0, width, height);
    }
}
