/*
 * Receives the outcome of an asynchronous device login attempt.
 */
package com.hikvision.smarteyes.smartdev.smartboard.stream;

public interface onLoginListener {
    void onResult(IPCLoginResult result);
}
