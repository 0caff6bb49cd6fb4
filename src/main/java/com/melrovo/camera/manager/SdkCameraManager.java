/*
 * Adapts the device's built-in face SDK, reached through the FaceSdk singleton, to the
 * CameraController interface as one shared instance. initCameras sets up the SDK on a common
 * worker thread, registers the recognition and model-build callbacks, then starts recognition.
 * Recognition results come back through onIdentifyResult, which turns each face into a
 * CameraEventBackData, saves its capture and hands it to the event listener. Face inserts go
 * through buildFace, which takes buildLock and asks the SDK to build a model; the build callback
 * fills the shared result, answers insertCallback and unlocks. Deletes and batch inserts stop
 * recognition on the face executor, change the face library, then start recognition again.
 */
package com.melrovo.camera.manager;

import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceView;

import com.melrovo.app.BaseApplication;
import com.melrovo.camera.CameraController;
import com.melrovo.api.EventCallback;
import com.melrovo.api.ResultCallback;
import com.melrovo.api.StatusCallback;
import com.melrovo.cameras.StorageUtils;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.melrovo.communicate.bean.IsapiConst;
import com.melrovo.devsetting.FaceCompareCfg;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.CameraEventBackData;
import com.melrovo.entity.data.FaceInfo;
import com.hikvision.dmb.capability.InfoCapabilityApi;
import com.hikvision.hikdarkeyes.R;
import com.hikvision.smarteyes.facelib.FaceBuildBean;
import com.hikvision.smarteyes.smartdev.FaceSdk;
import com.hikvision.smarteyes.smartdev.IBuildModelMsg;
import com.hikvision.smarteyes.smartdev.ISmartDataMsg;
import com.hikvision.smarteyes.smartdev.data.FaceConfig;
import com.hikvision.smarteyes.smartdev.data.FaceIdentifyData;
import com.hikvision.smarteyes.smartdev.smartboard.smartinfobean.FaceAttributes;
import com.belrivio.hikdarkeyes.component.base2.DateUtils;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgDarkEyes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class SdkCameraManager implements CameraController {

    /**
     * Static and written by buildFace just before it takes buildLock; the build callback subtracts
     * it from the current time to log how long an insert took, so during a batch it holds the
     * start of the latest build.
     */
    private static long lastBuildStartMs;   //最后一次计算的开始时间
    private StatusCallback previewListener;
    private EventCallback dataListener;
    private SurfaceView previewView;
    /**
     * Shared between insertFaceData, insertFaceList and the build callback: an insert replaces it,
     * and the callback on the face executor then writes success, code and message into whatever
     * object it holds at that moment.
     */
    private BaseResultData result;
    /**
     * Written by insertFaceData only after buildFace returned 0, and by insertFaceList after the
     * whole batch has been submitted; the build callback passes result to it.
     */
    private ResultCallback<BaseResultData> insertCallback;
    //自带相机的配置
    private CfgDarkEyes cameraConfig;
    /**
     * Non-fair lock taken in buildFace and released by the build-result callback, by buildFace when
     * the SDK rejects the build, or by the exception path of insertFaceData, so a buildFace on
     * another thread waits until the previous build reports.
     */
    private ReentrantLock buildLock = new ReentrantLock(false);
    private int state = -1;

    /**
     * Private so the only instance is the holder's INSTANCE, which the JVM creates on the first
     * getInstance call through class initialisation.
     */
    private SdkCameraManager() {
    }

    private static final class SingletonHolder {
        private static final SdkCameraManager INSTANCE = new SdkCameraManager();
    }

    public static SdkCameraManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void initCameras(ResultCallback callback) {
        // A fresh config marks the camera as the SDK's built-in one and names it from a string
        // resource; removeAllFaces rebuilds the same config.
        cameraConfig = new CfgDarkEyes();
        cameraConfig.setSdkCamera(true);
        cameraConfig.setDeviceName(BaseApplication.getInstance().getString(R.string.txt_camera_built_in));
        //初始化并触发识别，工作线程
        ThreadPoolManager.getInstance().getCommonExecutor().execute(() -> {
            // The SDK gets the application context first, the callbacks are registered next, and
            // recognition is started last, so results have listeners in place when they begin to
            // arrive.
            initSdkContext();
            initSdk();
            startRecog();
            // Success is reported once the three steps have returned; startRecog only queues the
            // start on the face executor, so recognition may not be running yet.
            if (callback != null) callback.onResult(new BaseResultData(true));
        });
    }

    @Override
    public CfgDarkEyes getConfig() {
        // Null until initCameras or removeAllFaces has run.
        return cameraConfig;
    }

    @Override
    public void removeAllFaces(ResultCallback callback) {
        // Only the in-memory config is reset to the built-in defaults; faces in the SDK library
        // are left in place, and clearAllFaces is the method that deletes them.
        cameraConfig = new CfgDarkEyes();
        cameraConfig.setSdkCamera(true);
        cameraConfig.setDeviceName(BaseApplication.getInstance().getString(R.string.txt_camera_built_in));
        if (callback != null) callback.onResult(new BaseResultData(true));
    }

    /**
     * 配置SDK里的人脸识别相关参数
     */
    private void applyDefaultFaceConfig() {
        // Called from every startRecog. The face score, similarity and eye distance set by
        // updateFaceParams are kept; a config never set has the SDK's defaults 0.5, 0.8 and 0.
        FaceConfig faceConfig = getFaceSdk().getFaceConfig();
        faceConfig.setAttr(true);          //属性检测
        faceConfig.setRecogCapture(true);  //识别结果图片
        faceConfig.setAlarmStrange(true); //陌生人抓拍告警
        getFaceSdk().setFaceConfig(faceConfig);
    }

    //是否支持自带摄像头
    public static boolean isFaceSupported() {
        // Both capability flags come back as strings and only the exact value "1" counts, so any
        // other value, including null, reads as unsupported.
        boolean ret1 = "1".equals(InfoCapabilityApi.isSupportAndroidFace());
        boolean ret2 = "1".equals(InfoCapabilityApi.isSupportHisiFace());
        return ret1 || ret2;
    }

    /**
     * Maps the compare settings onto the SDK's FaceConfig and pushes them; a mode string outside
     * the listed cases leaves its selector at 0, the same as mostMiddle or firstFaceExceedSimilar.
     */
    public void updateFaceParams(FaceCompareCfg faceCompareCfg) {
        if (faceCompareCfg == null) {
            Logger2.error("faceCompareCfg is null!");
            return;
        }
        int nFaceSelectType = 0;
        int nDecType = 0;
        // The value 2 is never chosen: the three modes map to 0, 1 and 3, and the identify mode
        // below follows the same pattern.
        switch (faceCompareCfg.getFaceCompareMode()) {
            case "mostMiddle":
                nFaceSelectType = 0;
                break;
            case "biggest":
                nFaceSelectType = 1;
                break;
            case "all":
                nFaceSelectType = 3;
                break;
        }
        switch (faceCompareCfg.getFaceIdentifyMode()) {
            case "firstFaceExceedSimilar":
                nDecType = 0;
                break;
            case "mostSimilar":
                nDecType = 1;
                break;
            case "allFaceExceedSimilar":
                nDecType = 3;
                break;
        }
        FaceConfig faceConfig = getFaceSdk().getFaceConfig();
        // With no config in the SDK yet, a blank one is filled in below and the SDK is initialised
        // with the application context before setFaceConfig is called.
        if (faceConfig == null) {
            faceConfig = new FaceConfig();
            getFaceSdk().init(BaseApplication.getInstance());
        }
        faceConfig.setFaceSim(faceCompareCfg.getSimilarity());
        // The face score is divided by 100 for the SDK, so 60 becomes 0.6f; similarity, eye
        // distance and the identify interval are passed through unchanged.
        faceConfig.setFaceScore(faceCompareCfg.getFaceScore() / 100f);
        faceConfig.setEyeDistance(faceCompareCfg.getInterorbitalDistance());
        faceConfig.setRecogInterval(faceCompareCfg.getFaceIdentifyDuration());
        faceConfig.setnDecType(nDecType);
        faceConfig.setnFaceSelectType(nFaceSelectType);
        Logger2.info("updatefaceParams:" + faceConfig.toString());
        // A non-zero return is only logged, so callers cannot tell that the SDK rejected the
        // config.
        int ret = getFaceSdk().setFaceConfig(faceConfig);
        if (ret != 0) {
            Logger2.error("updatefaceParams error:" + ret);
        }
    }

    /**
     * 开始人脸识别，这是sdk的算法
     */
    private void startRecog() {
        // The config is refreshed on the calling thread while the start call is queued on the face
        // executor, so startRecog returns before recognition is running.
        applyDefaultFaceConfig();
        ThreadPoolManager.getInstance().getFaceExecutor().execute(() -> {
            int ret = getFaceSdk().startFaceRecog();
            Logger2.info("startRecog,ret:" + ret);
        });
    }

    /**
     * 停止人脸识别,工作线程
     */
    private void stopRecog() {
        // Runs on the caller's thread; the delete, clear and batch-insert paths call it from the
        // face executor before they change the face library.
        int ret = getFaceSdk().stopFaceTask();
        Logger2.debug("stopRecog,ret:" + ret);
    }

    /**
     * 注册识别结果和建模结果的回调
     */
    private void initSdk() {
        Logger2.info("initCamera in pid " + android.os.Process.myPid());
        FaceSdk.get().setSmartDataMsgCb(new ISmartDataMsg() {
            @Override
            public void onSmartDataMsg(int msgType) {
                // Only message type 0 is handled; any other type from the SDK is ignored.
                if (msgType == 0) {//识别结果
                    onIdentifyResult();
                }
            }
        });
        FaceSdk.get().setBuildModelMsgCb(new IBuildModelMsg() {
            @Override
            public void onBuildModelMsg(boolean b, int i) {
                // The build result is fetched on the face executor rather than on the SDK's
                // callback thread, and the callback's own boolean and int arguments are not used.
                ThreadPoolManager.getInstance().getFaceExecutor().execute(() -> {
                    List<FaceBuildBean> list = getFaceSdk().getFaceBuildResult();
                    // An empty or missing list marks result failed and returns before the callback
                    // and unlock steps below.
                    if (list == null || list.isEmpty()) {
                        if (result != null) result.setSuccess(false);
                        Logger2.info("modeling error sdkCamera getFaceBuildResult is null");
                        return;
                    }
                    // Only the first bean is checked, matching buildFace, which submits a
                    // one-element list per call.
                    FaceBuildBean ruleBean = list.get(0);
                    if (ruleBean.getErrCode() != 0) {
                        Logger2.error("modeling error sdkCamera errorCode：" + ruleBean.getErrCode());
                        result.setSuccess(false);
                        // A failed model build uses the same fixed error code as a faceBuild
                        // rejected in insertFaceData, with the SDK's own code carried in the
                        // message.
                        result.setCode(1073762586);
                        result.setMsg("error code :" + ruleBean.getErrCode());
                    } else {
                        Logger2.info("modeling success sdkCamera");
                        result.setSuccess(true);
                    }
                    if (insertCallback != null) {
                        insertCallback.onResult(result);
                    }
                    buildLock.unlock();
                    Logger2.info("SDKCamera insert face time：" + (System.currentTimeMillis() - lastBuildStartMs));
                });
            }
        });
        Logger2.info("sdkVersion:" + getFaceSdk().getSdkVersion());
    }

    //添加人脸信息监听器
    @Override
    public void setEventListener(EventCallback listener) {
        // The listener gets one CameraEventBackData per face from onIdentifyResult; destroy2
        // clears it.
        this.dataListener = listener;
    }

    //插入人脸
    @Override
    public synchronized void insertFaceData(FaceInfo faceData, ResultCallback callback) {
        Logger2.info("start insertFaceData sdkCamera");
        ThreadPoolManager.getInstance().getFaceExecutor().execute(() -> {
            try {
                // A new result per call, filled here for early failures and later by the build
                // callback for this face.
                result = new BaseResultData(faceData);
                if (faceData == null) {
                    result.setSuccess(false);
                    result.setCode(IsapiConst.ISAPI_ERRORCODE_FACEDATAISEMPTY);
                    notifyResult(result, callback);
                    Logger2.error("darkeyes insertFaceData faceData is null");
                    return;
                }
                if (faceData.getFacePath() == null) {
                    result.setSuccess(false);
                    result.setCode(IsapiConst.ISAPI_ERRORCODE_FACEFILEPATHISEMPTY);
                    notifyResult(result, callback);
                    Logger2.error("darkeyes insertFaceData filePath is empty");
                    return;
                }
                File file = new File(faceData.getFacePath());
                if (!file.exists()) {
                    result.setSuccess(false);
                    result.setCode(IsapiConst.ISAPI_ERRORCODE_FACEFILEISNOTEXIST);
                    notifyResult(result, callback);
                    Logger2.error("darkeyes insertFaceData file is not exit");
                    return;
                }
                // buildFace waits on buildLock if another thread's build is still waiting for its
                // model result.
                int ret = buildFace(faceData);
                if (ret != 0) {
                    result.setSuccess(false);
                    result.setCode(1073762586);
                    result.setMsg("error code :" + ret);
                    notifyResult(result, callback);
                    return;
                }
                // Stored only when buildFace returned 0; every failure above was already answered
                // through notifyResult.
                insertCallback = callback;
            } catch (Exception e) {
                Logger2.error("insertFaceData exception:" + e);
                buildLock.unlock();
            }
        });
    }

    /**
     * Does nothing when either argument is null, so a caller without a callback only gets the log
     * line.
     */
    private void notifyResult(BaseResultData result, ResultCallback callback) {
        if (result != null && callback != null) {
            callback.onResult(result);
        }

    }

    /**
     * Returns the SDK's faceBuild code: 0 means the request was accepted and the outcome will
     * arrive through the build callback, any other value means no callback is coming.
     */
    private synchronized int buildFace(FaceInfo faceInfo) {
        Logger2.info("sdk camera insertFaceData");
        // Taken before the lock, so the logged insert time includes any wait for an earlier build.
        lastBuildStartMs = System.currentTimeMillis();
        buildLock.lock();
        //转换
        FaceBuildBean ruleBean = toFaceBuildBean(faceInfo);
        List<FaceBuildBean> list = new ArrayList<>();
        list.add(ruleBean);
        int ret = getFaceSdk().faceBuild(list);
        //返回2或3时，等待后重试一次。
        if (ret == 2 || ret == 3) {
            try {
                // Codes 2 and 3 get exactly one retry after 200 ms; if the retry returns 2 or 3
                // again, that code is returned like any other error.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interrupt is only printed and the retry still runs straight away.
                e.printStackTrace();
            }
            ret = getFaceSdk().faceBuild(list);
        }
        // On failure no build callback follows, so the lock is given back here; on success it
        // stays held for the callback.
        if (ret != 0) {
            Logger2.info("insertFaceData error sdkCamera ：" + ret);
            buildLock.unlock();
        } else {
            Logger2.info("insertFaceData sdkCamera waiting model build");
        }
        return ret;
    }

    //删除人脸
    @Override
    public void deleteFaceData(List<String> list, ResultCallback callback) {
        // A null or empty list schedules nothing and is answered at once with success.
        if (list != null && list.size() > 0) {
            // Recognition is stopped before each delete and restarted once after the loop has
            // finished.
            ThreadPoolManager.getInstance().getFaceExecutor().execute(() -> {
                for (String fpid : list) {
                    stopRecog();
                    int ret = getFaceSdk().deleteFace(fpid);
                    // A failed delete is logged and skipped; the callback still reports success
                    // for the whole list.
                    if (ret != 0) {
                        Logger2.error("deleteSmartData error:" + ret);
                        continue;
                    }
                    Logger2.info("delete sdkcarmera face ok " + fpid);
                }
                if (callback != null) {
                    callback.onResult(new BaseResultData(true));
                }
                startRecog();
            });
        } else if (callback != null) {
            callback.onResult(new BaseResultData(true));
        }
    }

    @Override
    public void clearAllFaces(ResultCallback callback) {
        ThreadPoolManager.getInstance().getFaceExecutor().execute(() -> {
            stopRecog();
            long time1 = System.currentTimeMillis();
            // Unlike deleteFaceData, the callback here reflects the SDK return: any non-zero code
            // is reported as failure.
            int ret = getFaceSdk().deleteAllFace();
            if (ret != 0) {
                Logger2.error("deleteSmartData error:" + ret);
            } else {
                Logger2.info("delete sdkcarmera face ok ");
            }
            long time2 = System.currentTimeMillis();
            // The elapsed time of the delete-all call is logged at debug level only.
            Logger2.debug("自研相机删除人脸时间为：" + (time2 - time1));
            if (callback != null) {
                callback.onResult(new BaseResultData(ret == 0));
            }
            startRecog();
        });
    }

    //批量插入人脸
    @Override
    public void insertFaceList(List<FaceInfo> faceInfos, ResultCallback callback) {
        // Each face is deleted from the library before its build, so re-inserting an existing FPID
        // replaces its model; a failed delete is logged and the build still runs.
        if (faceInfos != null && faceInfos.size() > 0) {
            // A blank shared result for the batch; each build callback writes its face's outcome
            // into this one object.
            result = new BaseResultData();
            ThreadPoolManager.getInstance().getFaceExecutor().execute(() -> {
                stopRecog();
                for (FaceInfo info : faceInfos) {
                    //删除完毕再建模
                    int ret = getFaceSdk().deleteFace(info.getFPID());
                    if (ret != 0) {
                        Logger2.error("deleteFace error:" + ret);
                    }
                    // The return code is not checked here; per-face outcomes come only through the
                    // build callback.
                    buildFace(info);
                }
                // Set after every build in the batch has been submitted and before recognition
                // restarts.
                this.insertCallback = callback;
                startRecog();
            });
        } else {
            // A null or empty list fails at once with the face-data-empty code.
            if (callback != null) {
                BaseResultData resultData = new BaseResultData(false);
                resultData.setCode(IsapiConst.ISAPI_ERRORCODE_FACEDATAISEMPTY);
                callback.onResult(resultData);
            }
        }
    }

    //外部接口，显示预览
    @Override
    public void startPreview2(SurfaceView sv, StatusCallback listenner) {
        Logger2.debug("showPreview");
        this.previewListener = listenner;
        this.previewView = sv;
        if (previewView == null) {
            Logger2.error("showPreview surfaceview is null");
        }
        //预览且订阅识别信息
        int ret = FaceSdk.get().startPreview(previewView);
        // The SDK reports preview success as 0. previewListener is called without a null check on
        // the error path; the delayed ready path skips it once destroy2 has cleared it.
        if (ret != 0) {
            Logger2.error("startPreview，err = " + ret);
            //通知出错
            previewListener.onError();
        } else {
            // Readiness is reported after a fixed 600 ms pause on a common worker, not from an SDK
            // event.
            ThreadPoolManager.getInstance().getCommonExecutor().execute(() -> {
                //接下来的人脸识别在回调中处理了
                SystemClock.sleep(600);
                // The field is copied into a local once, so a destroy2 on another thread clearing
                // previewListener cannot change it between the null check and the call.
                StatusCallback listener = previewListener;
                if (listener != null) listener.onPreviewReady();
            });
        }
    }

    public void stopPreview() {
        // The listener hears that the preview is loading before the SDK preview is stopped.
        if (previewListener != null)
            previewListener.onPreviewLoading();
        FaceSdk.get().stopPreview();

    }

    @Override
    public void stopPreview3() {
        stopPreview();
    }

    @Override
    public void destroy2() {
        // Both SDK callbacks are detached first, so no identify or build result is handled while
        // the SDK is being stopped and destroyed.
        FaceSdk.get().setSmartDataMsgCb(null);
        FaceSdk.get().setBuildModelMsgCb(null);
        Logger2.debug("destroy sdk camera in pid " + android.os.Process.myPid());
        getFaceSdk().stopFaceTask();
        this.previewListener = null;
        this.previewView = null;
        this.dataListener = null;
        releaseSdk();
    }

    public void releaseSdk() {
        // Called by destroy2 as its last step, after the face task has been stopped and the
        // listeners cleared.
        if (getFaceSdk() != null) {
            getFaceSdk().destroy();
        }
        Logger2.debug("sdk camera destroyReally");
    }

    private FaceBuildBean toFaceBuildBean(FaceInfo faceData) {
        FaceBuildBean ruleBean = new FaceBuildBean();
        // The FPID becomes the SDK's face UUID; deleteFaceData and insertFaceList later pass the
        // same FPID to deleteFace.
        ruleBean.setFaceUuid(faceData.getFPID());
        ruleBean.setPicPath(faceData.getFacePath());
        return ruleBean;
    }

    private void initSdkContext() {
        getFaceSdk().init(BaseApplication.getInstance());
    }

    private FaceSdk getFaceSdk() {
        return FaceSdk.get();
    }

    /**
     * 人脸识别的结果
     */
    private void onIdentifyResult() {
        // The SDK callback carries only a message type, so the pending results are pulled from the
        // SDK here.
        FaceIdentifyData[] datas = getFaceSdk().getIdentifyResultDatas();
        if (datas != null && datas.length != 0) {
            Logger2.debug("received SDKCamera face verify：" + datas.length);
        } else {
            Logger2.error("received SDKCamera face verify datas is null");
            return;
        }
        CameraEventBackData eventData = new CameraEventBackData();
        for (FaceIdentifyData data : datas) {
            if (data == null) continue;
            // A new event object per face, so a listener that keeps an event is not affected by
            // the faces after it.
            eventData = new CameraEventBackData();
            eventData.setTime(DateUtils.formatTime(System.currentTimeMillis()));
            // A negative similarity marks an unmatched face: only the gender is filled, 1 as male
            // and 0 as female, and the event is reported as a failure with no user id set.
            if (data.getSim() < 0) {
                FaceAttributes faceAttributes = data.getFaceAttributes();
                if (faceAttributes != null) {
                    Log.d("SDKCamera", "faceAttribute age :" + faceAttributes.toString());
                    if (faceAttributes.getGender() == 1) {
                        eventData.setSex("male");
                    } else if (faceAttributes.getGender() == 0) {
                        eventData.setSex("female");
                    }
                } else {
                    Log.d("SDKCamera", "faceAttribute is null!");
                }
                eventData.setSuccess(false);
            } else {
                //识别到：
                eventData.setUserId(data.getFaceId());
                eventData.setSuccess(true);
            }
            //保存图片
            String filePath = StorageUtils.saveCompressedBitmap(data.getCapBitmap(), eventData.getUserId());
            eventData.setFilePath(filePath);
            if (dataListener != null) {
                dataListener.onCameraEvent(eventData);
            }
        }
    }

    @Override
    public void release() {
    }

    @Override
    public int getCameraCount() {
        // A fixed 0 is returned for this built-in camera.
        return 0;
    }
}
