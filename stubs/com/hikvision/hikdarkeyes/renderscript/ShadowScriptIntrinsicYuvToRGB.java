/*
 * Stand-in for the device's RenderScript YUV to RGB intrinsic (a Robolectric shadow, registered in
 * robolectric.properties): it converts its input's NV21 bytes to the output's RGBA bytes with the
 * BT.601 video-range formulas.
 */
package com.hikvision.hikdarkeyes.renderscript;

import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicYuvToRGB;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(ScriptIntrinsicYuvToRGB.class)
public class ShadowScriptIntrinsicYuvToRGB {
    private Allocation input;

    @Implementation
    protected void setInput(Allocation ain) {
        input = ain;
    }

    /** NV21: a full-size Y plane, then a V,U pair for each 2x2 block of pixels. */
    @Implementation
    protected void forEach(Allocation aout) {
        byte[] nv21 = ((ShadowAllocation) Shadow.extract(input)).data;
        int width = aout.getType().getX();
        int height = aout.getType().getY();
        byte[] rgba = new byte[width * height * 4];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int uv = width * height + (row / 2) * width + (col & ~1);
                int y = 298 * Math.max((nv21[row * width + col] & 0xff) - 16, 0);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int pixel = 4 * (row * width + col);
                rgba[pixel] = clamp((y + 409 * v + 128) >> 8);
                rgba[pixel + 1] = clamp((y - 100 * u - 208 * v + 128) >> 8);
                rgba[pixel + 2] = clamp((y + 516 * u + 128) >> 8);
                rgba[pixel + 3] = (byte) 0xff;
            }
        }
        ((ShadowAllocation) Shadow.extract(aout)).data = rgba;
    }

    private static byte clamp(int value) {
        return (byte) Math.min(Math.max(value, 0), 255);
    }
}
