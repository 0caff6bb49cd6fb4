package com.hikvision.smarteyes.smartdev.data;

/**
 * Posted on EventBus when a face model build ends: whether it succeeded and its status or progress.
 */
public class BuildModelEvent {
    private final boolean success;
    private final int status;

    public BuildModelEvent(boolean success, int status) {
        this.success = success;
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }
}
