package com.hikvision.smarteyes.utils;

import com.hikvision.smarteyes.smartdev.data.FaceRectF;

/**
 * Mirrors face rectangles of a mirrored camera picture (coordinates from 0 to 1).
 */
public class MirrorUtil {
    public static FaceRectF getRectFMirror(FaceRectF rect) {
        return new FaceRectF(rect.getFaceSeq(), 1f - rect.getX() - rect.getWidth(), rect.getY(),
                rect.getWidth(), rect.getHeight());
    }
}
