package com.hikvision.smarteyes.smartdev.smartboard.data;

import com.hikvision.smarteyes.utils.BytesUtils;

/**
 * A face rectangle the smart board sends: x, y, width and height, each a 4-byte float.
 */
public class DspRectF {
    private float x;
    private float y;
    private float width;
    private float height;

    public static DspRectF createFormBuf(byte[] buf, int offset) {
        DspRectF rect = new DspRectF();
        rect.x = BytesUtils.recvBufToFloat(buf, offset, 4);
        rect.y = BytesUtils.recvBufToFloat(buf, offset + 4, 4);
        rect.width = BytesUtils.recvBufToFloat(buf, offset + 8, 4);
        rect.height = BytesUtils.recvBufToFloat(buf, offset + 12, 4);
        return rect;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
