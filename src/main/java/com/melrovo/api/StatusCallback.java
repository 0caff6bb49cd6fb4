package com.melrovo.api;

/**
 * Three notifications without arguments; onError passes no detail about the failure.
 */
public interface StatusCallback {
    void onStart();
    void onStop();
    void onError();
}
