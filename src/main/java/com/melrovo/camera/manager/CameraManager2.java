/*
 * Owns the single active CameraController and routes preview calls to it. openCamera clears the
 * current camera, then on the camera executor picks the configured preview camera and builds the
 * matching controller. The controller is either the shared SDK camera or a new DarkEyesCamera, and
 * it is asked to remove all faces. The preview, change-check and camera-id calls all act on the
 * held controller field, which is set on the executor thread and set back to null by stopPreview.
 */
package com.melrovo.camera.manager;

import android.view.SurfaceView;

import com.melrovo.camera.CameraController;
import com.melrovo.api.ResultCallback;
import com.melrovo.api.StatusCallback;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.melrovo.entity.BaseResultData;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgDarkEyes;

import java.util.List;

public class CameraManager2 {
    private CameraController camera;
    /**
     * The camera count recorded at the last successful open; getCurrentCameraId returns it once
     * the camera has been released.
     */
    private int cameraId;

    public static CameraManager2 getInstance() {
        return Holder.instance;
    }

    private static final class Holder {
        private static final CameraManager2 instance = new CameraManager2();
    }

    private CameraManager2() {
    }

    public synchronized void openCamera(ResultCallback callback) {
        // Cleared at once, so until the executor task assigns a new controller, startPreview does
        // nothing and isCameraChanged reports true.
        camera = null;
        ThreadPoolManager.getInstance().getCameraExecutor().execute(() -> {
            // 处理相机操作
            List<CfgDarkEyes> cameras = AppSettings.getInstance().getCameras();
            int cameraIndex = AppSettings.getInstance().getPreviewCameraIndex();
            CfgDarkEyes cfg;
            if (cameras != null && cameras.size() > 0) {
                // An index past the end of the list falls back to the first camera.
                if (cameraIndex < cameras.size()) {
                    cfg = cameras.get(cameraIndex);
                } else {
                    cfg = cameras.get(0);
                }
                // SDK cameras reuse the shared SdkCameraManager instance, while every other config
                // gets a new DarkEyesCamera.
                if (cfg.isSdkCamera()) {
                    camera = SdkCameraManager.getInstance();
                } else {
                    camera = new DarkEyesCamera(cfg);
                }
            }

            // The local copy keeps the null check and the later calls on the same controller.
            CameraController opened = camera;
            if (opened != null) {
                // The callback is passed to removeAllFaces rather than answered here.
                opened.removeAllFaces(callback);
                cameraId = opened.getCameraCount();
            } else {
                // With no cameras configured, the callback gets a failed result with message
                // "no_camera".
                BaseResultData baseResultData = new BaseResultData<>(false);
                baseResultData.setMsg("no_camera");
                callback.onResult(baseResultData);
            }
        });
    }

    /**
     * 校验是否改变摄像头
     */
    public boolean isCameraChanged() {
        List<CfgDarkEyes> cameras = AppSettings.getInstance().getCameras();
        CfgDarkEyes cfgDarkEyes;
        // This lookup can also store the first camera's IP as the preview IP.
        int cameraIndex = AppSettings.getInstance().getPreviewCameraIndex();
        if (cameras != null && cameras.size() > 0) {
            if (cameraIndex < cameras.size()) {
                cfgDarkEyes = cameras.get(cameraIndex);
            } else {
                cfgDarkEyes = cameras.get(0);
            }
        } else {
            cfgDarkEyes = null;
        }
        // Reports a change unless both configs exist and equals() says they match; for example,
        // after stopPreview it always reports true.
        boolean change = true;
        if (cfgDarkEyes != null && camera != null) {
            if (camera.getConfig() != null) {
                if (camera.getConfig().equals(cfgDarkEyes)) {
                    change = false;
                }
            }
        }
        Logger2.debug("check camera changed status is " + change);
        return change;
    }

    /**
     * 开启预览
     */
    public void startPreview(SurfaceView surfaceView, StatusCallback statusCallback) {
        Logger2.debug("cameraPreview startPreview");
        if (camera != null) {
            camera.startPreview2(surfaceView, statusCallback);
        }
    }

    /**
     * 停止预览
     */
    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview3();
            // Releasing the reference means startPreview does nothing until openCamera runs again.
            camera = null;
        }
    }


    public int getCurrentCameraId() {
        //更改后返回更改后的
        if (camera != null) {
            // A held camera is asked directly; otherwise the count recorded at the last open is
            // returned.
            return camera.getCameraCount();
        } else {
            return cameraId;
        }
    }


}
