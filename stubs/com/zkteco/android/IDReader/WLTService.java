package com.zkteco.android.IDReader;

/**
 * Stand-in for the ID-card photo decoder: turns the card's photo data into a 102x126 24-bit BMP
 * (38556 bytes), a grey picture whose shades follow the photo bytes. 1 on success.
 */
public class WLTService {
    public static int wlt2Bmp(byte[] wlt, byte[] bmp) {
        if (wlt == null || wlt.length == 0 || bmp == null || bmp.length < 38556) {
            return 0;
        }
        int width = 102;
        int height = 126;
        bmp[0] = 'B';
        bmp[1] = 'M';
        putInt(bmp, 2, 38556);
        putInt(bmp, 10, 54);
        putInt(bmp, 14, 40);
        putInt(bmp, 18, width);
        putInt(bmp, 22, height);
        bmp[26] = 1;
        bmp[28] = 24;
        putInt(bmp, 34, width * height * 3);
        for (int i = 0; i < width * height; i++) {
            byte grey = wlt[i % wlt.length];
            bmp[54 + i * 3] = grey;
            bmp[55 + i * 3] = grey;
            bmp[56 + i * 3] = grey;
        }
        return 1;
    }

    private static void putInt(byte[] buf, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            buf[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
