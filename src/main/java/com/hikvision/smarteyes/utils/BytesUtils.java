/*
 * Static helpers that move ints, longs, floats and strings in and out of byte arrays, mostly in
 * little-endian order, with separate "2" and htonl variants for big-endian. The recvBuf methods
 * copy a slice of a received buffer and decode it, and the SendBuffer methods encode a value and
 * copy it into an outgoing buffer at an offset.
 */
package com.hikvision.smarteyes.utils;

import java.io.UnsupportedEncodingException;

public class BytesUtils {
    // Size characteristic
    public static final int BYTE_SIZE_1 = 1;
    public static final int BYTE_SIZE_2 = 2;
    public static final int BYTE_SIZE_4 = 4;
    public static final int BYTE_SIZE_32 = 32;
    public static final int BYTE_SIZE_48 = 48;
    public static final int BYTE_SIZE_64 = 64;
    public static final int BYTE_SIZE_256 = 256;

    /**
     * 数据包校验和（@param len 前len个字节的校验和）
     */
    public static int CheckSum(byte[] btFrame, int len) {
        // Adds each byte as unsigned 0..255; for example {0xFF, 0x01} sums to 256. The long is
        // cast to int on return, so sums above the int range wrap.
        long csum = 0;
        for (int i = 0; i < len; i++) {
            csum += btFrame[i] & 0xFF;
        }
        return (int) csum;
    }

    public static byte[] intToByteArray(int value) {
        // Least significant byte first: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
        byte[] result = new byte[4];
        result[0] = (byte) (value & 0xFF);
        result[1] = (byte) ((value >> 8) & 0xFF);
        result[2] = (byte) ((value >> 16) & 0xFF);
        result[3] = (byte) ((value >> 24) & 0xFF);
        return result;
    }

    /**
     * Returns a reversed copy, so {1, 2, 3} becomes {3, 2, 1}; null yields an empty array.
     */
    public static byte[] htonlBytes(byte[] src) {
        if (src == null) {
            return new byte[]{};
        }

        int len = src.length;
        byte[] des = new byte[len];

        for (int i = 0; i < len; i++) {
            des[i] = src[src.length - 1 - i];
        }

        return des;
    }

    /**
     * int to byte array in network byte order
     */
    public static byte[] htonlIntToByteArray(int value) {
        // Most significant byte first: 0x12345678 becomes {0x12, 0x34, 0x56, 0x78}.
        byte[] bytes = new byte[4];
        bytes[3] = (byte) (value & 0xFF);
        bytes[2] = (byte) ((value >> 8) & 0xFF);
        bytes[1] = (byte) ((value >> 16) & 0xFF);
        bytes[0] = (byte) ((value >> 24) & 0xFF);

        return bytes;
    }

    /**
     * String.getBytes with a charset name can throw UnsupportedEncodingException;
     * stringToByteArray then falls back to an empty array.
     */
    private static final String CharsetEncode = "utf-8";

    /**
     * Null is treated as the empty string, so the result is never null.
     */
    public static byte[] stringToByteArray(String value) {

        if (value == null)
            value = "";

        byte[] result = null;
        try {
            result = value.getBytes(CharsetEncode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (result == null)
            result = new byte[]{};

        return result;
    }

    /**
     * Little-endian unsigned: {0x34, 0x12} gives 0x1234 = 4660; any length other than 2 returns
     * -1.
     */
    public static int byteArrayToShort(byte[] bytes) {
        if (bytes.length != BYTE_SIZE_2) {
            return -1;
        }
        return (bytes[1] & 0xFF) << 8 | (bytes[0] & 0xFF) << 0;
    }

    /**
     * Little-endian decode; a wrong length returns -1, the same value that four 0xFF bytes decode
     * to.
     */
    public static int byteArrayToInt(byte[] bytes) {
        if (bytes.length != BYTE_SIZE_4) {
            return -1;
        }
        return (bytes[3] & 0xFF) << 24
                | (bytes[2] & 0xFF) << 16
                | (bytes[1] & 0xFF) << 8
                | (bytes[0] & 0xFF) << 0;
    }

    /**
     * Big-endian counterpart of byteArrayToInt: {0x12, 0x34, 0x56, 0x78} gives 0x12345678.
     */
    public static int byteArrayToInt2(byte[] bytes) {
        if (bytes.length != BYTE_SIZE_4) {
            return -1;
        }
        return (bytes[0] & 0xFF) << 24
                | (bytes[1] & 0xFF) << 16
                | (bytes[2] & 0xFF) << 8
                | (bytes[3] & 0xFF) << 0;
    }

    /**
     * Eight bytes, least significant first, mirroring byteArrayToLong.
     */
    public static byte[] longToByteArray(long value) {
        byte[] result = new byte[8];
        result[0] = (byte) (value & 0xFF);
        result[1] = (byte) ((value >> 8) & 0xFF);
        result[2] = (byte) ((value >> 16) & 0xFF);
        result[3] = (byte) ((value >> 24) & 0xFF);
        result[4] = (byte) ((value >> 32) & 0xFF);
        result[5] = (byte) ((value >> 40) & 0xFF);
        result[6] = (byte) ((value >> 48) & 0xFF);
        result[7] = (byte) ((value >> 56) & 0xFF);
        return result;
    }

    public static long byteArrayToLong(byte[] bytes) {
        if (bytes.length != 8) {
            return -1;
        }
        return (bytes[7] & 0xFFL) << 56
                | (bytes[6] & 0xFFL) << 48
                | (bytes[5] & 0xFFL) << 40
                | (bytes[4] & 0xFFL) << 32
                | (bytes[3] & 0xFFL) << 24
                | (bytes[2] & 0xFFL) << 16
                | (bytes[1] & 0xFFL) << 8
                | (bytes[0] & 0xFFL) << 0;
    }

    /**
     * Stops at the first zero byte or after length bytes, whichever comes first, and decodes as
     * UTF-8; {'a', 'b', 0, 'c'} gives "ab".
     */
    public static String byteArraytoString(byte[] bytes, int length) {
        String value = null;
        int i;
        for (i = 0; i < bytes.length && i < length; ++i) {
            if (bytes[i] == '\0') {
                break;
            }
        }
        byte[] temp = new byte[i];
        System.arraycopy(bytes, 0, temp, 0, i);

        try {
            value = new String(temp, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Widens a byte without sign extension: (byte) 0xF0 gives 240.
     */
    public static int oneByteToInt(byte b) {
        return b&0xff;
    }

    /**************************************************************************
     * 函数功能 ：将字节数组的值转成十六进制的形式打印
     * 参数	：数组，长度
     * 返回值	：十六进制的字符
     **************************************************************************/
    public static String bytesToHexString(byte[] src) {
        // Each byte becomes two lowercase hex digits plus a trailing space: {0x0A, 0xFF} gives "0a
        // ff ".
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    /**************************************************************************
     * 函数功能 ：将字节数组的值转成十六进制的形式打印
     * 参数	：数组，开始位置，长度
     * 返回值	：十六进制的字符
     **************************************************************************/
    public static String bytesToHexString(byte[] src, int offset, int length) {
        // Unlike the one-argument form, each value is preceded by a space and not zero-padded:
        // {0x0A, 0xFF} gives " a ff". The range is clipped at the array end.
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = offset; i < src.length && i < offset + length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            stringBuilder.append(" ");
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * length must be 4 to decode; any other length returns -1. Copying throws if offset + length
     * runs past src.
     */
    public static int recvBufToInt(byte[] src, int offset, int length) {
        byte[] des = new byte[length];
        System.arraycopy(src, offset, des, 0, des.length);
        return byteArrayToInt(des);
    }

    public static int recvBufToInt2(byte[] src, int offset, int length) {
        byte[] des = new byte[length];
        System.arraycopy(src, offset, des, 0, des.length);
        return byteArrayToInt2(des);
    }

    /**
     * Decodes only when length is 2; any other length returns -1.
     */
    public static int recvBufToShort(byte[] src, int offset, int length) {
        byte[] des = new byte[length];
        System.arraycopy(src, offset, des, 0, des.length);
        return byteArrayToShort(des);

    }

    public static long recvBufToLong(byte[] src, int offset, int length) {
        byte[] des = new byte[length];
        System.arraycopy(src, offset, des, 0, des.length);
        return byteArrayToLong(des);
    }

    /**
     * Reinterprets the four little-endian bytes as IEEE 754 bits; recvBufToFloat2 does the same in
     * big-endian order.
     */
    public static float recvBufToFloat(byte[] src, int offset, int length) {
        int value = recvBufToInt(src, offset, length);
        return Float.intBitsToFloat(value);
    }

    public static float recvBufToFloat2(byte[] src, int offset, int length) {
        int value = recvBufToInt2(src, offset, length);
        return Float.intBitsToFloat(value);
    }

    /**
     * Copies length bytes, then cuts the text at the first zero byte.
     */
    public static String recvBufToString(byte[] src, int offset, int length) {
        String string = null;
        byte[] des = new byte[length];
        System.arraycopy(src, offset, des, 0, des.length);
        string = byteArraytoString(des, des.length);
        return string;
    }

    /**
     * Copies the first length little-endian bytes, so length 2 writes only the low 16 bits; a
     * length above 4 makes arraycopy throw.
     */
    public static void intToSendBuffer(byte[] src, int value, int offset, int length) {
        byte[] des = intToByteArray(value);
        System.arraycopy(des, 0, src, offset, length);
    }

    public static void floatToSendBuffer(byte[] src, float value, int offset, int length) {
        byte[] des = intToByteArray(Float.floatToIntBits(value));
        System.arraycopy(des, 0, src, offset, length);
    }

    /**
     * A null value writes nothing. Every UTF-8 byte is copied without a terminator or size limit,
     * so src must have room from offset onward.
     */
    public static void stringToSendBuffer(byte[] src, String value, int offset) {
        if (value == null) {
            return;
        }
        byte[] des = stringToByteArray(value);
        System.arraycopy(des, 0, src, offset, des.length);
    }

    /**
     * As in intToSendBuffer, length picks how many low-order bytes of the eight are written.
     */
    public static void longToSendBuffer(byte[] src, long value, int offset, int length) {
        byte[] des = longToByteArray(value);
        System.arraycopy(des, 0, src, offset, length);
    }

    /**
     * put an int in bytes array with the network byte order
     *
     * @param src    dest byte array
     * @param value  int value
     * @param offset the offset start index
     * @param length number of bytes to copy
     */
    public static void htonlIntToSendBuffer(byte[] src, int value, int offset, int length) {
        byte[] des = htonlIntToByteArray(value);
        System.arraycopy(des, 0, src, offset, length);
    }
}
