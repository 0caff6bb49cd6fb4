/*
 * Receives stream packets with type and length, and the preview outcome.
 */
package com.hikvision.smarteyes.smartdev.smartboard.stream;

public interface OnFlowData {
    void onData(int type, byte[] bytes, int size);
    void onResult(boolean isFailed);
}
