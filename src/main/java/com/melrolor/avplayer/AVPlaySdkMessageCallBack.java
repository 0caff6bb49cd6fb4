/*
 * Single-method listener through which AVPlaySdkUtil reports playback status codes.
 */
package com.melrolor.avplayer;

public interface AVPlaySdkMessageCallBack {

    /**
     * 播放状态消息回调方法
     */
    void onMessageCallback(int statusCode, int what, Object object);
}
