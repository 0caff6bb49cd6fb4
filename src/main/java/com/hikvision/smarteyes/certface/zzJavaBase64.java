/*
 * Converts raw bytes to and from standard Base64 text held in byte arrays, with '=' padding. Both
 * methods write into arrays the caller supplies and return the number of bytes written, or 0 when
 * they refuse the input. Encoding writes the partial last group first and then walks the full
 * three-byte groups backwards.
 */
package com.hikvision.smarteyes.certface;

public class zzJavaBase64 {


    /**
     * Needs buflen of at least ((datalen + 2) / 3) * 4, e.g. 5 bytes need 8; with less it returns
     * 0 and writes nothing. Empty input also returns 0.
     */
    public static int JavaBase64Encode(byte[] data, int datalen, byte[] base64, int buflen) {
        int ret = 0;
        byte[] chs = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
        int i;
        int j;
        int b;
        long v;
        byte[] out;
        ret = ((datalen + 2) / 3) * 4;
        if (buflen < ret) {
            return 0;
        }
        out = base64;
        int rem = datalen % 3;
        // 先处理末尾不足三字节的部分
        switch (rem) {
            case 2:
                i = datalen - 2;
                j = 4 * (i / 3);
                b = data[i + 1];
                if (b < 0) b += 256;
                // data[i] stays signed here, but the 0x3f masks keep only bits 0–23, so its
                // sign-extended bits never reach a digit.
                v = (((long) data[i]) << 16) | (((long) b) << 8);
                out[j + 0] = (byte) chs[(int) ((v >> 18) & 0x3f)];
                out[j + 1] = (byte) chs[(int) ((v >> 12) & 0x3f)];
                out[j + 2] = (byte) chs[(int) ((v >> 6) & 0x3f)];
                out[j + 3] = '=';
                break;

            case 1:
                i = datalen - 1;
                j = 4 * (i / 3);
                b = (int) data[i];
                if (b < 0) b += 256;
                v = ((long) b) << 16;
                out[j + 0] = (byte) chs[(int) ((v >> 18) & 0x3f)];
                out[j + 1] = (byte) chs[(int) ((v >> 12) & 0x3f)];
                out[j + 2] = '=';
                out[j + 3] = '=';
                break;

            default:
                break;
        }
        // 从后往前编码完整的三字节组
        i = datalen - rem - 3;
        // For datalen 5 this starts at i 0 and j 0, so the loop runs once.
        j = (datalen - rem) / 3 * 4 - 4;
        while (i >= 0) {
            int b1 = data[i];
            int b2 = data[i + 1];
            int b3 = data[i + 2];
            if (b1 < 0) b1 += 256;
            if (b2 < 0) b2 += 256;
            if (b3 < 0) b3 += 256;
            int value = (b1 << 16) | (b2 << 8) | b3;
            out[j] = (byte) chs[(int) ((value >> 18) & 0x3f)];        // 6  bit
            out[j + 1] = (byte) chs[(int) ((value >> 12) & 0x3f)];        // 6  bit
            out[j + 2] = (byte) chs[(int) ((value >> 6) & 0x3f)];        // 6  bit
            out[j + 3] = (byte) chs[(int) (value & 0x3f)];              // 6  bit
            i -= 3;
            j -= 4;
        }
        return ret;
    }


    /**
     * bin must hold (base64len / 4) * 3 - eq bytes. A bad character returns 0, possibly after
     * earlier groups were already written.
     */
    static int JavaBase64Decode(byte[] base64, int base64len, byte[] bin) {
        int ret = 0;
        char[] chs = new char[0x100];
        int i;
        int b;
        byte[] in = base64;
        byte[] out = bin;
        for (i = 0; i < 0x100; i++) chs[i] = 0x0ff;
        for (i = 'A'; i <= 'Z'; i++) chs[i] = (char) (0 + (i - 'A'));
        for (i = 'a'; i <= 'z'; i++) chs[i] = (char) (26 + (i - 'a'));
        for (i = '0'; i <= '9'; i++) chs[i] = (char) (52 + (i - '0'));
        chs['+'] = 62;
        chs['/'] = 63;
        if ((base64len % 4) != 0 || base64len == 0) return 0;
        int eq = 0;
        // Only the last two bytes are checked. '=' in the second-to-last place counts as two pads
        // without the last byte being checked.
        if ('=' == in[base64len - 2]) {
            eq = 2;
        } else if ('=' == in[base64len - 1]) {
            eq = 1;
        }
        ret = (base64len / 4) * 3 - eq;
        // Subtracting eq makes the division drop the padded group. E.g. length 8 with eq 1 gives
        // count 1 and ret 5; the loop fills out[0..2] and the tail fills out[3..4].
        int count = (base64len - eq) / 4;
        for (i = 0, b = 0; i < count; i++, b += 4) {
            long v = 0;
            // 4 * 6 = 24
            for (int j = b; j < b + 4; j++) {
                v = v << 6;
                // Bytes above 0x7f map to 0xff here and return at once, so the unmasked index on
                // the next line is never negative.
                int t = chs[in[j] & 0xff];
                if (t == 0x0ff) return 0;
                v = v | chs[in[j]];
            }
            out[i * 3 + 0] = (byte) ((v >> (16)) & 0x0ff);
            out[i * 3 + 1] = (byte) ((v >> (8)) & 0x0ff);
            out[i * 3 + 2] = (byte) (v & 0x0ff);
        }
        long tail = 0;
        // 查找等号
        switch (eq) {
            case 2:
                for (i = base64len - 4; i < base64len - 2; ++i) {
                    tail = tail << 6;
                    if (chs[in[i] & 0xff] == 0x0ff) return 0;
                    tail = tail | chs[in[i]];
                }
                // Two digits give 12 bits; shifting by 12 puts the lone remaining byte in bits
                // 16–23.
                tail = tail << 12;
                out[ret - 1] = (byte) ((tail >> 16) & 0x00ff);
                break;

            case 1:
                for (i = base64len - 4; i < base64len - 1; ++i) {
                    tail = tail << 6;
                    if (chs[in[i] & 0xff] == 0x0ff) return 0;
                    tail = tail | chs[in[i]];
                }
                tail = tail << 6;
                out[ret - 2] = (byte) ((tail >> 16) & 0x00ff);
                out[ret - 1] = (byte) ((tail >> 8) & 0x00ff);
                break;

            default:
                break;
        }

        return ret;
    }
}
