/*
 * Parses the header that comes before a stream data block: a magic number, source and channel
 * bytes, a type, a time value, a structured time handed to DspDateTime, and the data length. It
 * only reads bytes; setters allow fields to be changed afterwards.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

import com.hikvision.smarteyes.utils.BytesUtils;

public class StreamElement {

    /**
     * 字节数组的长度
     */
    public static final int arraySize = 9 * 4;

    private int magic;           // 魔术数字
    private int sourceType;   // 数据源类型
    private int chan;            // 通道号
    private int type;            // 类型
    private int standardTime;    // 标准时间
    private DspDateTime absTime;        // 结构化时间
    private int dataLen;

    public StreamElement() {

    }

    /**
     * Reads magic at offset, sourceType at +4 and chan at +5 as single bytes, type at +6,
     * standardTime at +8, absTime from +12 and dataLen at +28, so the last byte read is offset +
     * 31. Integers use BytesUtils.recvBufToInt, a different helper from the recvBufToInt2 used in
     * the face classes.
     */
    public static StreamElement createFormBuf(byte[] bytes, int offset) {
        StreamElement element = new StreamElement();

        // The magic value is stored as read and not compared with anything here.
        element.magic = BytesUtils.recvBufToInt(bytes, offset, 4);
        offset += 4;
        element.sourceType = BytesUtils.oneByteToInt(bytes[offset]);
        offset += 1;
        element.chan = BytesUtils.oneByteToInt(bytes[offset]);
        offset += 1;
        // The 2-byte type value is kept in an int field.
        element.type = BytesUtils.recvBufToShort(bytes, offset, 2);
        offset += 2;
        element.standardTime = BytesUtils.recvBufToInt(bytes, offset, 4);
        offset += 4;
        // DspDateTime.createFormBuf receives the current offset, and the code then steps 16 bytes
        // past it, so dataLen is read right after that span.
        element.absTime = DspDateTime.createFormBuf(bytes, offset);
        offset += 16;
        element.dataLen = BytesUtils.recvBufToInt(bytes, offset, 4);
        return element;
    }

    public int getMagic() {
        return magic;
    }

    public void setMagic(int magic) {
        this.magic = magic;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getChan() {
        return chan;
    }

    public void setChan(int chan) {
        this.chan = chan;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(int standardTime) {
        this.standardTime = standardTime;
    }

    public DspDateTime getAbsTime() {
        return absTime;
    }

    public void setAbsTime(DspDateTime absTime) {
        this.absTime = absTime;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }
}
