/*
 * Sends each face operation to every configured camera and merges their asynchronous replies into
 * a single callback. initCamera must run first: it builds the controller list from AppSettings,
 * using SdkCameraManager.getInstance for SDK cameras and a new DarkEyesCamera for the others, then
 * initializes each one. The insert, delete, clear and list methods count replies in static
 * counters. Once the count equals the number of cameras, they call the listener with the code and
 * message of the last failure, if any. setEventListener routes SDK face-match alarms to the
 * listener, and destroy tears everything down.
 */
package com.melrovo.camera.manager;

import com.melrovo.api.EventCallback;
import com.melrovo.api.ResultCallback;
import com.melrovo.camera.CameraController;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.CameraEventBackData;
import com.melrovo.entity.data.FaceInfo;
import com.bravolin.jna.HCNetSDKByJNAUtil;
import com.belrivio.hikdarkeyes.component.base2.DateUtils;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgDarkEyes;
import com.belrivio.hikdarkeyes.modules.home.model.bean.FaceDomain;

import java.util.ArrayList;
import java.util.List;

public class CameraManager {
    /**
     * Null until initCamera assigns it, so the face methods require initCamera to have run.
     */
    private List<CameraController> cameras;
    private EventCallback eventListener;
    /**
     * Sent as the reply when there are no cameras. insertFaceData replaces it with a fresh failed
     * result, and insertFaceList sends it as it stands with the fixed code.
     */
    private BaseResultData result = new BaseResultData(false);

    /**
     * Reply counters and the insert flag are reset at the start of each call. Because they are
     * static, every caller of the singleton shares them.
     */
    private static boolean insertSuccess = true;
    private static int insertCount = 0;
    private static int deleteCount = 0;
    private static int clearCount = 0;
    private static int listCount = 0;

    private CameraManager() {
    }

    public static CameraManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Rebuilds the controller list on each call, and null config entries are skipped. The listener
     * hears only about failures: once with "no_camera" when nothing is configured, or once per
     * failing camera. A full success produces no callback.
     */
    public synchronized void initCamera(ResultCallback listener) {
        Logger2.debug("CameraManager initCamera");
        cameras = new ArrayList<>();
        List<CfgDarkEyes> list = AppSettings.getInstance().getCameras();
        if (list.size() == 0) {
            Logger2.warn("camera size is 0");
            BaseResultData result = new BaseResultData(false);
            result.setMsg("no_camera");
            if (listener != null) {
                listener.onResult(result);
            }
            return;
        }
        // 创建设备
        for (CfgDarkEyes cam : list) {
            if (cam == null) {
                continue;
            }
            if (cam.isSdkCamera()) {
                cameras.add(SdkCameraManager.getInstance());
            } else {
                DarkEyesCamera darkEyesCamera = new DarkEyesCamera(cam);
                cameras.add(darkEyesCamera);
            }
        }

        // 初始化设备
        for (CameraController controller : cameras) {
            // A camera that fails to initialize still stays in the list, so later face operations
            // still go to it and wait for its reply.
            controller.initCameras(new ResultCallback() {
                @Override
                public void onResult(BaseResultData result) {
                    if (!result.isSuccess()) {
                        if (listener != null) {
                            BaseResultData error = new BaseResultData(false);
                            // The message is the failing device's name, not the camera's own
                            // message, so the caller learns which camera failed.
                            error.setMsg(controller.getConfig().getDeviceName());
                            listener.onResult(error);
                        }
                        // 设备错误时释放该相机
                        if (7 == result.getCode()) {
                            controller.release();
                        }
                    }
                }
            });
        }
    }

    /**
     * Registers sdkCallback with the JNA utility, keeps the listener for SDK alarms and passes it
     * to each existing controller. Controllers made by a later initCamera do not get it unless
     * this method is called again.
     */
    public void setEventListener(EventCallback callback) {
        HCNetSDKByJNAUtil.setHcNetSDKByJNAUtilCallBack(sdkCallback);
        this.eventListener = callback;
        if (cameras != null) {
            for (CameraController controller : cameras) {
                controller.setEventListener(callback);
            }
        }
    }

    private HCNetSDKByJNAUtil.HCNetSDKByJNAUtilCallBack sdkCallback = new HCNetSDKByJNAUtil.HCNetSDKByJNAUtilCallBack() {

        @Override
        public void onCommUploadFacesnapResultCallback() {

        }

        @Override
        public void onCommSnapMatchAlarmCallback(FaceDomain faceDomain) {
            // With no listener the alarm is only logged. The thumbnail URL field is overwritten
            // with the current formatted time before the domain object is wrapped.
            if (eventListener != null) {
                faceDomain.setThumbnailUrl(DateUtils.formatNow(System.currentTimeMillis()));
                CameraEventBackData data = new CameraEventBackData(faceDomain);
                eventListener.onCameraEvent(data);
            }
            Logger2.debug("received darkEyes face verify");
        }
    };

    /**
     * 用户信息插入.
     *
     * @param face        数据实体
     * @param listener    结果监听
     */
    public synchronized void insertFaceData(FaceInfo face, ResultCallback listener) {
        result = new BaseResultData(false);
        insertCount = 0;
        insertSuccess = true;
        BaseResultData resultData = new BaseResultData(face);
        resultData.setSuccess(true);

        // With no cameras it replies at once with a failed result and a fixed code. The listener
        // is not null-checked here or in the callback.
        if (cameras.size() == 0) {
            Logger2.debug("insertFaceData error camera size is 0");
            result.setCode(1073762584);
            listener.onResult(result);
            return;
        }

        for (CameraController controller : cameras) {
            controller.insertFaceData(face, new ResultCallback() {
                @Override
                public void onResult(BaseResultData result) {
                    Logger2.debug("insertFaceData back：" + insertCount + "status：" + result.isSuccess());
                    // Each failing camera overwrites the code and message, so with two failures
                    // the reply shows the later one. The message prefixes the face's FPID.
                    if (!result.isSuccess()) {
                        insertSuccess = false;
                        resultData.setSuccess(false);
                        resultData.setCode(result.getCode());
                        resultData.setMsg("FPID is：" + face.getFPID() + "，" + result.getMsg());
                    }
                    insertCount++;
                    // Replies are counted, not matched to cameras. With 3 cameras the listener
                    // fires on the third reply (insertCount 3), whichever camera sent it.
                    if (insertCount == cameras.size()) {
                        Logger2.debug("listener.onDataBack：" + insertSuccess);
                        listener.onResult(resultData);
                    }
                }
            });
        }

    }

    /**
     * 删除用户信息.
     */
    public synchronized void deleteFaceData(List<String> list, ResultCallback listener) {
        // Once every camera answers, the reply fails if any camera failed, else succeeds. An
        // empty list answers success at once.
        deleteCount = 0;
        BaseResultData resultData = new BaseResultData(true);
        if (cameras.size() == 0) {
            listener.onResult(new BaseResultData(true));
            return;
        }

        for (CameraController controller : cameras) {
            controller.deleteFaceData(list, new ResultCallback() {
                @Override
                public void onResult(BaseResultData result) {
                    if (!result.isSuccess()) {
                        resultData.setSuccess(false);
                        resultData.setCode(result.getCode());
                        resultData.setMsg(result.getMsg());
                    }
                    deleteCount++;
                    // The count is compared against cameras.size() at reply time, so the list must
                    // not change while replies are pending, or the callback may never fire.
                    if (deleteCount == cameras.size() && listener != null) {
                        listener.onResult(resultData);
                    }
                }
            });
        }
    }

    /**
     * 清空用户信息，
     */
    public synchronized void clearAllFaces(ResultCallback listener) {
        // Same counting as delete: the combined result once all cameras answer, or success at
        // once when there are none.
        clearCount = 0;
        BaseResultData resultData = new BaseResultData(true);
        if (cameras.size() == 0) {
            listener.onResult(new BaseResultData(true));
            return;
        }

        for (CameraController controller : cameras) {
            controller.clearAllFaces(new ResultCallback() {
                @Override
                public void onResult(BaseResultData result) {
                    if (!result.isSuccess()) {
                        resultData.setSuccess(false);
                        resultData.setCode(result.getCode());
                        resultData.setMsg(result.getMsg());
                    }
                    clearCount++;
                    // Fires once, when clearCount reaches the camera count. With 2 cameras and one
                    // failure, the second reply delivers that failure's code and message.
                    if (clearCount == cameras.size() && listener != null) {
                        listener.onResult(resultData);
                    }
                }
            });
        }
    }

    /**
     * 插入用户信息列表.
     */
    public void insertFaceList(List<FaceInfo> infos, ResultCallback listener) {
        // Starts from success and switches to failure as soon as any camera reports one. With no
        // cameras it sends the shared result field, which in every shown path holds a failed
        // result, with the fixed code.
        listCount = 0;
        BaseResultData resultData = new BaseResultData(true);

        if (cameras.size() == 0) {
            result.setCode(1073762584);
            listener.onResult(result);
            return;
        }

        for (CameraController controller : this.cameras) {
            controller.insertFaceList(infos, new ResultCallback() {
                @Override
                public void onResult(BaseResultData result) {
                    if (!result.isSuccess()) {
                        resultData.setSuccess(false);
                        resultData.setCode(result.getCode());
                        resultData.setMsg(result.getMsg());
                    }
                    listCount++;
                    if (listCount == cameras.size()) {
                        Logger2.debug("listener.onDataBack：" + resultData.isSuccess() + " " + resultData.getCode());
                        if (listener != null) {
                            listener.onResult(resultData);
                        }
                    }
                }
            });
        }
    }

    /**
     * Clears the SDK callback before anything else. It then calls destroy2 on each controller,
     * empties the list and drops the listener. The list stays empty but non-null, so later face
     * calls take the no-camera branch until initCamera runs again.
     */
    public synchronized void destroy() {
        HCNetSDKByJNAUtil.setHcNetSDKByJNAUtilCallBack(null);
        if (cameras == null) {
            Logger2.debug("destroy camera size is 0");
            return;
        }

        for (CameraController controller : cameras) {
            controller.destroy2();
        }
        cameras.clear();
        eventListener = null;
    }

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call.
     */
    private static final class SingletonHolder {
        private static final CameraManager instance = new CameraManager();
    }
}
