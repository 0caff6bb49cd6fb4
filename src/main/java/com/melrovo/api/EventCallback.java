/*
 * Callback through which camera events are delivered as CameraEventBackData.
 */
package com.melrovo.api;

import com.melrovo.entity.CameraEventBackData;

public interface EventCallback {
    void onCameraEvent(CameraEventBackData cameraEventBackData);
}
