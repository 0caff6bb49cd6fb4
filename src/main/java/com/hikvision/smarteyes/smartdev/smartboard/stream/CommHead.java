/*
 * Parses and describes the 16-byte command header that precedes network data, and supplies
 * byte-conversion helpers in both byte orders. The SDK_COMM_HEAD_* constants give each header
 * field's start and size. create stores only the length at 0, the command at 12 and the reserved
 * byte at 7, and keeps none of the version, padding or checksum bytes. The int helpers come in
 * pairs: byteArrayToInt2 and htonlIntToByteArray use big-endian order, while byteArrayToInt and
 * intToByteArray use little-endian order.
 */
package com.hikvision.smarteyes.smartdev.smartboard.stream;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public class CommHead {

    private static final String TAG = "CommHead";
    
    private int length;//长度，包括本命令头命令头后的数据包长度
    
    private int netCmd;//网络命令
    
    private int byres1;//保留字段
    
    
    
    /**
     * Needs at least 16 bytes, since the command is read from bytes 12 to 15, and a shorter
     * non-empty array makes System.arraycopy throw. Null or empty input only logs and leaves
     * earlier field values in place.
     */
    public void create(byte[] bytes){
        if(null == bytes || bytes.length == 0){
            Log.i(TAG, "create: error");
            return;
        }
        int dataOffset = 0;
        length = recvBufToInt2(bytes, dataOffset, 4);
        dataOffset = 12;
        netCmd = recvBufToInt2(bytes, dataOffset, 4);
        dataOffset = 7;
        byte[] res1 = new byte[SDK_COMM_HEAD_BYRES1_SIZE];
        System.arraycopy(bytes, dataOffset,res1, 0, res1.length);
        int res = res1[0];
        // Masking with 0xff makes the byte unsigned, so 0xFF gives 255 rather than -1. The shift
        // by zero changes nothing.
        byres1 = (0xff & res) << (8 * 0);
    }

    
    /** 
     * 获取int 字符串,int 类型在android中 属于 4 字节
     * @param bytes
     * @param offsets
     * @param i
     * @return
     */
    protected int recvBufToInt(byte[] bytes, int offsets,int i){
        // Copies i bytes from offsets and decodes them little-endian. Any i other than 4 gives -1.
        byte[] temp = new byte[i];
        System.arraycopy(bytes, offsets, temp, 0, temp.length);
        int result = byteArrayToInt(temp);
        return result;
    }
    /**
     * Does the same as recvBufToInt but decodes big-endian and is static; create uses it for the
     * length and command.
     */
    public static int recvBufToInt2(byte[] bytes, int offsets,int i){
        byte[] temp = new byte[i];
        System.arraycopy(bytes, offsets, temp, 0, temp.length);
        int result = byteArrayToInt2(temp);
        return result;
    }

    /**
     * Little-endian: b[0] is the lowest byte, so 02 01 00 00 gives 258. Returns -1 for any length
     * other than 4, and that result cannot be told apart from the bytes FF FF FF FF.
     */
    public static int byteArrayToInt(byte[] b) {
        if (b.length != 4){
            return -1;
        }
        int result1 = (0xff & b[3]) << (8 * 3);
        int result2 = (0xff & b[2]) << (8 * 2);
        int result3 = (0xff & b[1]) << (8 * 1);
        int result4 = (0xff & b[0]) << (8 * 0);
        return result1 | result2 | result3 | result4;
    }

    
    /**
     * Big-endian: b[0] is the highest byte, so 00 00 01 02 gives 258, and 80 00 00 00 gives a
     * negative int.
     */
    public static int byteArrayToInt2(byte[] b) {
        if (b.length != 4){
            return -1;
        }
        int result1 = (0xff & b[0]) << (8 * 3);
        int result2 = (0xff & b[1]) << (8 * 2);
        int result3 = (0xff & b[2]) << (8 * 1);
        int result4 = (0xff & b[3]) << (8 * 0);
        return result1 | result2 | result3 | result4;
    }
    
    
    /** 
     * 获取指定长度字节的 16进制字符串
     * @param bytes
     * @param offsets
     * @param i
     * @return
     */
    protected String recvBufToHexString(byte[] bytes, int offsets,int i){
        byte[] temp = new byte[i];
        System.arraycopy(bytes, offsets, temp, 0, temp.length);
        String result = bytesToHexString(temp);
        return result;
    }

    /**
     * Big-endian inverse of byteArrayToInt2: 258 becomes 00 00 01 02.
     */
    public static byte[] htonlIntToByteArray(int res) {
        byte[] targets = new byte[4];

        targets[3] = (byte) (res & 0xff);// 最低位  
        targets[2] = (byte) ((res >> 8) & 0xff);// 次低位  
        targets[1] = (byte) ((res >> 16) & 0xff);// 次高位  
        targets[0] = (byte) (res >> 24 & 0xff);// 最高位

        return targets;
    }

    /**
     * 截取指定长度字节,返回 byte 字节数组
     * @param bytes
     * @param offsets
     * @param i
     * @return
     */
    protected byte[] recvBufToByte(byte[] bytes, int offsets,int i){
        byte[] temp = new byte[i];
        System.arraycopy(bytes, offsets, temp, 0, temp.length);
        return temp;
    }

    /** 
     * byte 字节转换成 16进制字符串
     * @param src
     * @return
     */
    public static String bytesToHexString(byte[] src){   
        // Returns null, not an empty string, for null or empty input. Each byte becomes two
        // lowercase hex digits, with a leading 0 added for values below 16, so 0x0A, 0xFF gives
        // "0aff".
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
            
        }   
        return stringBuilder.toString();
    }   


    /**
     * Decodes as UTF-8 the bytes before the first zero byte or before index length, whichever
     * comes first. For A B 0 C with length 4 the result is "AB", and a length of 0 or less gives
     * an empty string.
     */
    public static String byteArraytoString(byte[] b,int length) {
        int size = 0;
        for (int i = 0; i < b.length; i++) {
            if (i < length){
                if (b[i] != 0x0) {
                    size++;
                } else {
                    break;
                }
            } else{
                break;
            }
        }
        byte[] c = new byte[size];
        System.arraycopy(b, 0, c, 0, c.length);
        String name = null;
        try {
            name = new String(c, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * int 转换成 byte 字节数组 (字节顺序，低前高后)
     * @param value
     * @return
     */
    public static byte[] intToByteArray(int value) {
        // Little-endian inverse of byteArrayToInt: 258 becomes 02 01 00 00.
        byte[] src = new byte[4];
        src[0] = (byte)(value & 0x000000FF);
        src[1] =  (byte)((value >> 8) & 0x000000FF);
        src[2] =  (byte)((value >> 16) & 0x000000FF);
        src[3] =  (byte)((value >> 24) & 0x000000FF);
        return src;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getNetCmd() {
        return netCmd;
    }

    public void setNetCmd(int netCmd) {
        this.netCmd = netCmd;
    }

    public int getByres1() {
        return byres1;
    }

    public void setByres1(int byres1) {
        this.byres1 = byres1;
    }

    @Override
    public String toString() {
        // Prints the command in hex and the length in decimal, and leaves out the reserved byte.
        return "CommHead{" +" CommHeadCmd=0x" + Integer.toHexString(netCmd) + " , dataLen = "+length+" }";
    }

    /**
     * Each START is a byte position in the header. The fields run back to back from 0 and end at
     * 16, after the 4-byte command at 12.
     */
    public final static int SDK_COMM_HEAD_LENGTH_START = 0;
    public final static int SDK_COMM_HEAD_LENGTH_SIZE = 4;
    public final static int SDK_COMM_HEAD_IFVER_START = 4;
    public final static int SDK_COMM_HEAD_IFVER_SIZE = 1;

    /**
     * 主程序版本启示字节  BYTE
     */
    public final static int SDK_COMM_HEAD_IPVER_START = 5;
    public final static int SDK_COMM_HEAD_IPVER_SIZE = 1;

    /**
     * 填充字节 ,用于对齐 BYTE
     */
    public final static int SDK_COMM_HEAD_BYRETEX1_START = 6;
    public final static int SDK_COMM_HEAD_BYRETEX1_SIZE = 1;

    /**
     * 保留域 BYTE
     */
    public final static int SDK_COMM_HEAD_BYRES1_START = 7;
    public final static int SDK_COMM_HEAD_BYRES1_SIZE = 1;

    /**
     * 校验码
     */
    public final static int SDK_COMM_HEAD_CHECKSUM_START = 8;
    public final static int SDK_COMM_HEAD_CHECKSUM_SIZE = 4;

    /**
     * 命令符开始位置
     */
    public final static int SDK_COMM_HEAD_NETCMD_START = 12;
    public final static int SDK_COMM_HEAD_NETCMD_SIZE = 4;
    
    public final static int FOUR_BYTE_SIZE = 4;
    
}
