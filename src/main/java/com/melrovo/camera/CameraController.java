/*
 * Declares what CameraManager calls on each camera: setup, face insert, delete and clear with
 * asynchronous ResultCallback replies, event listener registration, preview start and stop, config
 * lookup and teardown.
 */
package com.melrovo.camera;

import android.view.SurfaceView;

import com.melrovo.api.EventCallback;
import com.melrovo.api.ResultCallback;
import com.melrovo.api.StatusCallback;
import com.melrovo.entity.data.FaceInfo;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgDarkEyes;

import java.util.List;

public interface CameraController {

    void initCameras(ResultCallback listener);

    void insertFaceData(FaceInfo faceInfo, ResultCallback listener);

    void insertFaceList(List<FaceInfo> faceInfos, ResultCallback listener);

    void destroy2();

    void setEventListener(EventCallback eventListener);

    void deleteFaceData(List<String> ids, ResultCallback listener);

    void clearAllFaces(ResultCallback listener);

    void startPreview2(SurfaceView surfaceView, StatusCallback listener);
    void stopPreview3();

    /**
     * CameraManager reads the device name from this config to tell callers which camera failed to
     * initialize.
     */
    CfgDarkEyes getConfig();

    void release();

    int getCameraCount();

    void removeAllFaces(ResultCallback listener);
}
