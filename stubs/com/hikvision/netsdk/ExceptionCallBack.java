package com.hikvision.netsdk;

/**
 * Stand-in: the SDK's exception callback: exception type, user id, handle.
 */
public interface ExceptionCallBack {
    void fExceptionCallBack(int type, int userId, int handle);
}
