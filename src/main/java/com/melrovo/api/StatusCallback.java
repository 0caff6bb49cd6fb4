/*
 * Callback that reports three preview states: ready, loading and error, each with no arguments.
 */
package com.melrovo.api;

public interface StatusCallback {
    void onPreviewReady();
    void onPreviewLoading();
    void onError();
}
