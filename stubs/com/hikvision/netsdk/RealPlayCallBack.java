package com.hikvision.netsdk;

/**
 * Stand-in: the SDK's live stream callback: play id, data type (1 header, 2 stream data), data, size.
 */
public interface RealPlayCallBack {
    void fRealDataCallBack(int playId, int dataType, byte[] data, int size);
}
