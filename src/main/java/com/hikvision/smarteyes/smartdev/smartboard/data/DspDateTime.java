package com.hikvision.smarteyes.smartdev.smartboard.data;

import com.hikvision.smarteyes.utils.BytesUtils;

/**
 * A time the smart board sends in 16 bytes: year (2), month, day, hour, minute, second (1 each),
 * milliseconds (2), the rest reserved.
 */
public class DspDateTime {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int millisecond;

    public static DspDateTime createFormBuf(byte[] buf, int offset) {
        DspDateTime time = new DspDateTime();
        time.year = BytesUtils.recvBufToShort(buf, offset, 2);
        time.month = BytesUtils.oneByteToInt(buf[offset + 2]);
        time.day = BytesUtils.oneByteToInt(buf[offset + 3]);
        time.hour = BytesUtils.oneByteToInt(buf[offset + 4]);
        time.minute = BytesUtils.oneByteToInt(buf[offset + 5]);
        time.second = BytesUtils.oneByteToInt(buf[offset + 6]);
        time.millisecond = BytesUtils.recvBufToShort(buf, offset + 7, 2);
        return time;
    }

    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d.%03d", year, month, day, hour, minute, second, millisecond);
    }
}
