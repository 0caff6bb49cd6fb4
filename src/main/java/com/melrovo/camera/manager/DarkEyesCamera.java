/*
 * Drives one networked face camera through native SDK wrappers: it logs in and arms an alarm
 * channel, keeps the camera's face library by uploading and deleting faces by custom ID, shows
 * live preview on a SurfaceView, and can copy the camera's faces into local storage. Most device
 * work runs on ThreadPoolManager executors and answers through ResultCallback, so results usually
 * arrive on a worker thread. The loggedIn flag is set by the login paths and cleared in destroy2,
 * and it gates the face operations. The SDK login handle is looked up each time from
 * HikDeviceUtil.logged_devices by the config's device index. Preview goes through a HomePresenter
 * that reports back through onResult, which turns play results into StatusCallback calls or a
 * retry five seconds later.
 */
package com.melrovo.camera.manager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.melrovo.app.BaseApplication;
import com.melrovo.camera.CameraController;
import com.melrovo.api.EventCallback;
import com.melrovo.api.ResultCallback;
import com.melrovo.api.StatusCallback;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.darkEyessdk.FDLibBaseCfg;
import com.melrovo.entity.darkEyessdk.FDSearchDescription;
import com.melrovo.entity.darkEyessdk.FDSearchResult;
import com.melrovo.entity.darkEyessdk.FaceAppendData;
import com.melrovo.entity.darkEyessdk.MatchElement;
import com.melrovo.entity.darkEyessdk.ModelingStatus;
import com.melrovo.entity.data.Employee;
import com.melrovo.entity.data.FaceInfo;
import com.melrovo.entity.data.Valid;
import com.melrovo.cameras.StorageUtils;
import com.melrovo.cameras.SystemUtils;
import com.melrovo.cameras.XmlUtils;
import com.melrovo.signer.LogRelay;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.melrovo.communicate.bean.IsapiConst;
import com.google.common.base.Strings;
import com.bravolin.HikDeviceUtil;
import com.bravolin.jna.HCNetSDKByJNAUtil;
import com.bravolin.jni.HCNetSDKJNIUtil;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgDarkEyes;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgStream;
import com.belrivio.hikdarkeyes.entity.Result;
import com.belrivio.hikdarkeyes.modules.home.contract.HomeContracts;
import com.belrivio.hikdarkeyes.modules.home.contract.HomePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements CameraController for a single configured camera and is also the result listener that
 * HomePresenter reports preview events to.
 */
public class DarkEyesCamera implements CameraController, HomeContracts.ResultListener {

    /**
     * Passed as the same argument to every face-library SDK call in this class (delete, upload,
     * config read and update), so all of them work on this one value.
     */
    private final static String NET_DVR_SET_FACELIB_CFG = "1234567890";

    private StatusCallback playCallback;
    private Disposable reconnectTimer; //断线重连定时器
    private Disposable alarmTimer;
    private boolean loggedIn = false;//登录成功后为true,注销后false
    private HomePresenter previewHelper;
    private SurfaceView surfaceView;
    private EventCallback listener;
    /**
     * Static, so it is shared by every DarkEyesCamera instance; it is written at the start of each
     * insertFaceData and read when that insert logs its elapsed time.
     */
    private static long lastModelingTime;
    private CfgDarkEyes cfg;//相机信息

    /**
     * The config may be null; initCameras and removeAllFaces then report failure, and getLogId
     * returns -1.
     */
    public DarkEyesCamera(CfgDarkEyes darkeyeCfg) {
        this.cfg = darkeyeCfg;
    }

    /**
     * 初始化相机  SDK 登录、布防，需要时同步相机的人脸库到本地
     * @param callback 回调
     */
    @Override
    public void initCameras(final ResultCallback callback) {
        // A null config fails at once on the caller's thread; otherwise the result arrives later
        // from a worker thread.
        if (cfg != null) {
            loginAndSync(cfg, callback);
        } else {
            callback.onResult(new BaseResultData<>(false));
        }
    }

    @Override
    public CfgDarkEyes getConfig() {
        return this.cfg;
    }

    /**
     * 重连相机
     * @param callback 回调
     */
    @Override
    public void removeAllFaces(final ResultCallback callback) {
        // Fails at once on the caller's thread when there is no config.
        if (cfg == null) {
            callback.onResult(new BaseResultData<>(false));
            return;
        }
        // Repeats the login-and-arm steps of loginAndSync, but without the face library setup or
        // the old-face import that follow a login there.
        ThreadPoolManager.getInstance().getWorkExecutor().execute(() -> {
            BaseResultData data = new BaseResultData<>();
            boolean loginIsok = false;
            // A null or empty password skips login entirely, so the result is failure with no
            // error code set.
            if(!Strings.isNullOrEmpty(cfg.getUserPwd())){
                try {
                    String psw = cfg.getUserPwd();
                    HikDeviceUtil.Result result = HCNetSDKJNIUtil.Login_V30(cfg.getDeviceIp(), cfg.getDevicePort(), cfg.getUserName(), psw, cfg.getDeviceIndex());
                    // Only after a successful login is the device entry read from logged_devices
                    // by index; setupAlarmChan_V41 arms the alarm channel before cfgDevice
                    // configures that entry.
                    loginIsok = result.isRet();
                    if (loginIsok) {
                        //布防
                        HCNetSDKJNIUtil.LOGGED_DEVICE loggedDevice = HikDeviceUtil.logged_devices.get(cfg.getDeviceIndex());
                        HCNetSDKByJNAUtil.setupAlarmChan_V41(cfg.getDeviceIndex());
                        HikDeviceUtil.cfgDevice(loggedDevice);

                    } else {
                        Logger2.error("loginDarkeyes result.getErrorCode() ：" + result.getErrorCode() + " msg：" + result.getErrorMsg());
                        data.setCode(result.getErrorCode());
                    }
                } catch (Exception e) {
                    // An exception from Login_V30 leaves loginIsok false, but one thrown while
                    // arming after a successful login leaves it true.
                    Logger2.error("password decode fail " + e.toString());
                }
            }

            // Written from the worker thread; deleteFaceData, clearAllFaces, insertFaceList,
            // insertFaceData and checkFaceLibCfg all check this flag.
            loggedIn = loginIsok;
            data.setSuccess(loginIsok);
            notifyResult(data, callback);

        });
    }

    /**
     * Logs in and arms on a worker thread and reports the login result. Only on success does it
     * then configure the face library and possibly import the camera's faces. Because the callback
     * fires before that face library work, callers can see success while it is still running.
     */
    private void loginAndSync(final CfgDarkEyes darkCamera, final ResultCallback callback) {

        ThreadPoolManager.getInstance().getWorkExecutor().execute(() -> {
            BaseResultData data = new BaseResultData<>();
            boolean loginIsok = false;
            if(!Strings.isNullOrEmpty(darkCamera.getUserPwd())){
                try {
                    String psw = darkCamera.getUserPwd();
                    HikDeviceUtil.Result result = HCNetSDKJNIUtil.Login_V30(darkCamera.getDeviceIp(), darkCamera.getDevicePort(), darkCamera.getUserName(), psw, darkCamera.getDeviceIndex());
                    loginIsok = result.isRet();
                    if (loginIsok) {
                        //布防
                        HCNetSDKJNIUtil.LOGGED_DEVICE loggedDevice = HikDeviceUtil.logged_devices.get(darkCamera.getDeviceIndex());
                        HCNetSDKByJNAUtil.setupAlarmChan_V41(darkCamera.getDeviceIndex());
                        HikDeviceUtil.cfgDevice(loggedDevice);
                    } else {
                        Logger2.error("loginDarkeyes result.getErrorCode() ：" + result.getErrorCode() + " msg：" + result.getErrorMsg());
                        data.setCode(result.getErrorCode());
                    }
                } catch (Exception e) {
                    Logger2.error("password decode fail " + e.toString());
                }
            }

            loggedIn = loginIsok;
            data.setSuccess(loginIsok);
            notifyResult(data, callback);
            if (loginIsok) {
                Logger2.info("login camera success：" + darkCamera.getDeviceIp());

                //当前版本人脸信息在相机
                configFaceLib(cfg, false);

                //如果旧相机有人脸，且第一次登录，认为是旧版本更新。
                if (needsOldFaceSave()) {
                    Logger2.info("saveOldFaceData ：" + darkCamera.getDeviceIp());
                    // syncEmployees runs synchronously on this worker thread. Only a successful
                    // import sets the first-login flag and re-arms the alarm channel; after a
                    // failed import the flag stays unset.
                    syncEmployees(data1 -> {
                        if (data1.isSuccess()) {
                            Logger2.info("saveOldFaceData success：" + darkCamera.getDeviceIp());
                            AppSettings.getInstance().setFirstTimeLoginDarkeyes(true);
                            reDefend();
                        } else {
                            Logger2.info("saveOldFaceData error：" + darkCamera.getDeviceIp());
                        }
                    });
                } else {
                    Logger2.info("syncFaceData ：" + darkCamera.getDeviceIp());
                }
            }
        });
    }

    /**
     * 测试登录，注销
     * @param darkeyCfg
     * @param callback
     */
    public static void testLogin(CfgDarkEyes darkeyCfg,final ResultCallback callback){
        ThreadPoolManager.getInstance().getWorkExecutor().execute(() -> {
            BaseResultData data = new BaseResultData<>();
            boolean loginIsok = false;

            if(!Strings.isNullOrEmpty(darkeyCfg.getUserPwd())) {
                try {
                    String psw = darkeyCfg.getUserPwd();
                    HikDeviceUtil.Result result = HCNetSDKJNIUtil.Login_V30(darkeyCfg.getDeviceIp(), darkeyCfg.getDevicePort(), darkeyCfg.getUserName(), psw, darkeyCfg.getDeviceIndex());
                    loginIsok = result.isRet();
                    if (loginIsok) {
                        //布防
                        HCNetSDKJNIUtil.LOGGED_DEVICE loggedDevice = HikDeviceUtil.logged_devices.get(darkeyCfg.getDeviceIndex());
                        HCNetSDKByJNAUtil.setupAlarmChan_V41(darkeyCfg.getDeviceIndex());
                        HikDeviceUtil.cfgDevice(loggedDevice);
                    } else {
                        Logger2.error("loginDarkeyes result.getErrorCode() ：" + result.getErrorCode() + " msg：" + result.getErrorMsg());
                        data.setCode(result.getErrorCode());
                    }
                } catch (Exception e) {
                    Logger2.error("password decode fail " + e.toString());
                }
            }
            data.setSuccess(loginIsok);
            // The callback fires before logout, so by the time a caller acts on a success the
            // session may already be gone.
            notifyResult(data, callback);

            // 撤防并注销相机
            HCNetSDKByJNAUtil.closeAlarmChan_V30(darkeyCfg.getDeviceIndex());
            HCNetSDKJNIUtil.Logout_V30(darkeyCfg.getDeviceIndex());
        });
    }

    /**
     * 设置抓拍成功后的回调接口
     * @param listener 回调
     */
    @Override
    public void setEventListener(EventCallback listener) {
        this.listener = listener;
    }

    /**
     * 删除相机的人脸
     * @param list 人脸列表
     * @param callback 回调
     */
    @Override
    public void deleteFaceData(final List<String> list, final ResultCallback callback) {
        // When offline, answers at once on the caller's thread with the camera-offline code.
        if (!loggedIn) {
            BaseResultData faceData_result = new BaseResultData<>(false);
            faceData_result.setCode(IsapiConst.ISAPI_ERRORCODE_CAMERAOFFLINE);
            notifyResult(faceData_result, callback);
            Logger2.info("delete darkeyes face fail not LogIn");
            return;
        }

        //开启子线程 删除人脸信息在线程池--任务队列中
        if (list != null && list.size() > 0) {
            ThreadPoolManager.getInstance().getWorkExecutor().execute(() -> {
                for (String faceId : list) {
                    // Each ID is deleted with its own call, and the login handle is looked up
                    // again each time. A failed delete is only logged, so the callback always gets
                    // success once the loop ends.
                    boolean deleteFaceByCustomId = HCNetSDKByJNAUtil.deleteFaceByCustomId(getLogId(), NET_DVR_SET_FACELIB_CFG, faceId);
                    if (deleteFaceByCustomId) {
                        Logger2.info("delete darkeyes face ok " +faceId );
                    } else {
                        Logger2.info("delete darkeyes face fail " + faceId);
                    }
                }
                BaseResultData faceData_result = new BaseResultData<>(true);
                if (callback != null) {
                    callback.onResult(faceData_result);
                }
            });


        } else {
            notifyResult(new BaseResultData<>(true), callback);
        }
    }

    /**
     * 删除人脸库 就删除了所有的人脸
     * @param callback
     */
    @Override
    public void clearAllFaces(final ResultCallback callback) {
        // When offline, answers at once with the camera-offline code.
        if (!loggedIn) {
            BaseResultData faceData_result = new BaseResultData<>(false);
            faceData_result.setCode(IsapiConst.ISAPI_ERRORCODE_CAMERAOFFLINE);
            notifyResult(faceData_result, callback);
            return;
        }
        // Runs on the background executor, while the other face operations use the work executor.
        ThreadPoolManager.getInstance().getBackgroundExecutor().execute(() -> {
            long start = System.currentTimeMillis();
            // The callback is told whether the library delete worked. In both cases the library
            // is configured again and the alarm channel is set up again.
            boolean deleteDFaceLib = HCNetSDKByJNAUtil.DeleteFaceLib(getLogId(),
                    NET_DVR_SET_FACELIB_CFG, true);
            if (deleteDFaceLib) {
                Logger2.info("delete darkeyes face ok " + cfg.getDeviceIp());
            } else {
                Logger2.info("delete darkeyes face error " + cfg.getDeviceIp());
            }

            // Runs whatever the delete returned, so the library settings are applied again even
            // after a failed delete.
            configFaceLib(cfg, true);

            Logger2.info("delete darkeyes face ok " + cfg.getDeviceIp());
            long end = System.currentTimeMillis();
            // Elapsed milliseconds for delete plus reconfiguration, logged before the re-arm.
            String targetInfo = "深眸删除人脸时间为：" + (end - start);
            Logger2.debug(targetInfo);
            // Closes and reopens the alarm channel before the callback is told the delete result.
            reDefend();
            if (callback != null) {
                callback.onResult(new BaseResultData<>(deleteDFaceLib));
            }
        });


    }

    /**
     * 批量添加人脸
     * @param list 人脸对象列表
     * @param callback 回调
     */
    @Override
    public void insertFaceList(final List<FaceInfo> list, final ResultCallback callback) {

        // When offline, answers at once with the camera-offline code and uploads nothing.
        if (!loggedIn) {
            BaseResultData faceData_result = new BaseResultData<>(false);
            faceData_result.setCode(IsapiConst.ISAPI_ERRORCODE_CAMERAOFFLINE);
            notifyResult(faceData_result, callback);
            return;
        }
        //开辟子线程 添加人脸
        if (list != null && list.size() > 0) {
            ThreadPoolManager.getInstance().getWorkExecutor().execute(() -> {
                // Each face goes through insertFaceData; the list answers once, when every face
                // has answered, with the first failure or else success.
                AtomicInteger left = new AtomicInteger(list.size());
                BaseResultData listResult = new BaseResultData<>(true);
                for (FaceInfo faceInfo : list) {
                    insertFaceData(faceInfo, result -> {
                        // The lock is needed because insertFaceData answers from different worker
                        // threads; the isSuccess check keeps only the first failure that arrives.
                        // Failures inside insertFaceData's own checks answer synchronously on this
                        // same thread.
                        synchronized (listResult) {
                            if (!result.isSuccess() && listResult.isSuccess()) {
                                listResult.setSuccess(false);
                                listResult.setCode(result.getCode());
                                listResult.setMsg(result.getMsg());
                            }
                        }
                        // Example: with three faces the counter goes 3, 2, 1, 0, and only the
                        // answer that brings it to 0 sends listResult.
                        if (left.decrementAndGet() == 0) {
                            notifyResult(listResult, callback);
                        }
                    });
                }
            });
        } else {
            notifyResult(new BaseResultData<>(true), callback);
        }
    }


    /**
     * 插入人脸
     * @param faceInfo 人脸对象
     * @param callback 回调
     */
    @Override
    public synchronized void insertFaceData(final FaceInfo faceInfo, final ResultCallback callback) {
        // The instance lock covers only the checks and setup on the caller's thread; the upload
        // runs later on a worker outside it. The checks run in order (logged in, non-null face,
        // non-null path, file exists, handle not -1), and each failure answers at once with its
        // own code.
        if (!loggedIn) {
            BaseResultData faceData_result = new BaseResultData<>(false);
            faceData_result.setCode(IsapiConst.ISAPI_ERRORCODE_CAMERAOFFLINE);
            Logger2.info("modeling error darkeyes camera is offline：" + cfg.getDeviceIp());
            notifyResult(faceData_result, callback);
            return;
        }
        // Set before faceInfo is validated, so even rejected calls move it.
        lastModelingTime = System.currentTimeMillis();
        // The result carries faceInfo as its payload, even when it is null.
        final BaseResultData faceData_result = new BaseResultData<>(faceInfo);

        if (faceInfo == null) {
            faceData_result.setSuccess(false);
            faceData_result.setCode(IsapiConst.ISAPI_ERRORCODE_FACEDATAISEMPTY);
            notifyResult(faceData_result, callback);
            Logger2.error("darkeyes insertFaceData faceData is null");
            return;
        } else {
            Logger2.info("modeling faceData is " + faceInfo.toString());
        }

        if (faceInfo.getFacePath() == null) {
            faceData_result.setSuccess(false);
            faceData_result.setCode(IsapiConst.ISAPI_ERRORCODE_FACEFILEPATHISEMPTY);
            notifyResult(faceData_result, callback);
            Logger2.error("darkeyes insertFaceData filePath is empty");
            return;
        } else {
            File file = new File(faceInfo.getFacePath());
            if (!file.exists()) {
                faceData_result.setSuccess(false);
                faceData_result.setCode(IsapiConst.ISAPI_ERRORCODE_FACEFILEISNOTEXIST);
                notifyResult(faceData_result, callback);
                Logger2.error("darkeyes insertFaceData file is not exit");
                return;
            }
        }

        final FaceAppendData faceAppendData = new FaceAppendData();
        // FPID becomes the custom human ID, and uploadFace deletes any face with that ID before
        // each upload.
        faceAppendData.setCustomHumanID(faceInfo.getFPID());
        faceAppendData.setName(faceInfo.getName());
        // The picture ID is sent as the certificate number.
        faceAppendData.setCertificateNumber(faceInfo.getPicId());
        // The handle is read once, and every retry below uses this value.
        final int logid = getLogId();
        if (logid == -1) {
            faceData_result.setSuccess(false);
            faceData_result.setCode(IsapiConst.ISAPI_ERRORCODE_CAMERAOFFLINE);
            notifyResult(faceData_result, callback);
            Logger2.info("modeling error darkeyes camera is offline");
            return;
        }
        ThreadPoolManager.getInstance().getWorkExecutor().execute(() -> {
            faceData_result.setT(faceInfo);
            HikDeviceUtil.Result result = null;
            long start = System.currentTimeMillis();
            int i = 0;
            // Stops at the first success, after five attempts, or once 4000 ms have passed,
            // sleeping 500 ms between tries. Example: fast failures run at about 0, 500, 1000,
            // 1500 and 2000 ms, and the count ends the loop. If each upload takes 1500 ms, only
            // two attempts fit: 0–1500, sleep to 2000, then 2000–3500, sleep to 4000, and the time
            // check stops it.
            while (System.currentTimeMillis() - start < 4000) {
                result = uploadFace(logid, faceInfo, faceAppendData);
                i++;
                if (result != null && result.isRet()) {
                    break;
                }
                // The count is checked before the sleep, so there is no pause after the last
                // attempt.
                if (i >= 5) {
                    break;
                }
                Logger2.error("retry modeling darkeyes");
                SystemClock.sleep(500);
            }
            if (result != null && result.isRet()) {
                faceData_result.setSuccess(true);
                Logger2.info("modeling success darkeyes " + cfg.getDeviceName());
            } else {
                // Both failure branches set the same fixed code; only the message differs.
                if (result == null) {
                    faceData_result.setSuccess(false);
                    faceData_result.setCode(1073762585);
                    faceData_result.setMsg("modeling result is null");
                    Logger2.error("modeling result is null");
                } else {
                    faceData_result.setSuccess(false);
                    faceData_result.setCode(1073762585);
                    faceData_result.setMsg("erro code :" + result.getErrorCode() + "，error Msg：" + result.getErrorMsg());
                    Logger2.error("modeling error darkeyes" + result.getErrorCode() + "，" + result.getErrorMsg());
                }
            }
            long end = System.currentTimeMillis();
            // Measured from the static lastModelingTime, so it includes validation and queue wait,
            // not just the upload.
            String targetInfo = "darkeyes insert face time :" + (end - lastModelingTime);
            Logger2.debug(targetInfo);
            notifyResult(faceData_result, callback);
        });

    }


    /**
     * 添加人脸到相机，先按自定义ID删除旧的人脸再上传
     *
     * @param logid 登录ID
     * @param faceInfo 人脸对象
     * @param faceAppendData 人脸附加信息
     * @return Result 相机响应结果
     */
    private HikDeviceUtil.Result uploadFace(int logid, FaceInfo faceInfo, FaceAppendData faceAppendData) {
        // The delete's outcome is ignored, so the upload goes ahead even if no old face existed or
        // the delete failed. The XML is rebuilt from faceAppendData on every attempt.
        HCNetSDKByJNAUtil.deleteFaceByCustomId(logid, NET_DVR_SET_FACELIB_CFG, faceInfo.getFPID());
        String faceAppendDataXml = XmlUtils.toXml(faceAppendData);
        return HCNetSDKByJNAUtil.UploadFaceData(logid, NET_DVR_SET_FACELIB_CFG, true, faceInfo.getFacePath(), faceAppendDataXml, null);
    }

    /**
     * 开启预览
     *
     * @param sv           预览控件
     * @param playCallback 播放回调
     */
    @Override
    public void startPreview2(SurfaceView sv, StatusCallback playCallback) {
        // Kept so onResult can report to the callback and retry preview on the same surface.
        this.playCallback = playCallback;
        this.surfaceView = sv;
        startLive(surfaceView);
    }


    /**
     * 结束预览，但相机并不注销
     */
    public void stopPreview2() {
        // Stops play, reports loading, destroys the presenter, then clears the fields. Once
        // surfaceView is null, a pending five-second retry from onResult finds it null when it
        // runs and does not restart preview.
        if (previewHelper != null) {
            previewHelper.stopPlay(cfg.getDeviceIndex());//此方法为停止实时预览
        }
        if (playCallback != null) {
            playCallback.onPreviewLoading();
        }
        if (previewHelper != null) {
            previewHelper.destroy();
        }
        previewHelper = null;
        playCallback = null;
        surfaceView = null;
    }

    @Override
    public void stopPreview3() {
        // Ends preview and then logs the camera out.
        stopPreview2();
        destroy2();
    }

    /**
     * 彻底销毁相机释放资源 相机注销 回收定时器
     */
    @Override
    public void destroy2() {
        // The listener is cleared and both timers are disposed before logout. Exceptions from
        // disarm or logout are only printed, and loggedIn becomes false in every case.
        listener = null;
        SystemUtils.disposeAll(reconnectTimer, alarmTimer);
        try {

            // 注销相机 就撤防
            HCNetSDKByJNAUtil.closeAlarmChan_V30(cfg.getDeviceIndex());

            HCNetSDKJNIUtil.Logout_V30(cfg.getDeviceIndex());

            Logger2.debug("darkeyes camra is logout");
        } catch (Exception e) {
            e.printStackTrace();
        }
        loggedIn = false;
    }

    /**
     * 判断是否为旧版本的app（人脸库名称与应用名不同），是则更新人脸库配置
     * @return true 旧版本 false 新版本
     */
    public boolean checkFaceLibCfg() {
        // Compares the camera library's name with the app_name string resource. On a mismatch it
        // writes a default FDLibBaseCfg and returns true. A null config read counts as new
        // (false), so calling this can change the camera's config.
        if (!loggedIn) {
            return false;
        }
        FDLibBaseCfg faceLibCfg = HCNetSDKByJNAUtil.getFaceLibCfg(getLogId(), NET_DVR_SET_FACELIB_CFG, true);
        if (faceLibCfg == null) {
            Logger2.error("old FDLib config is empty");
        } else {
            Logger2.info("old FDLib config is " + faceLibCfg.toString());
            String name = BaseApplication.getInstance().getString(R.string.app_name);
            if (!name.equals(faceLibCfg.getName())) {
                //更新人脸库配置
                FDLibBaseCfg fdLibBaseCfg = new FDLibBaseCfg();
                // A default-constructed FDLibBaseCfg, so the written fields are whatever that
                // class sets by default.
                String xml = XmlUtils.toXml(fdLibBaseCfg);
                HCNetSDKByJNAUtil.updateFaceLibCfg(getLogId(), NET_DVR_SET_FACELIB_CFG, true, xml);
                return true;
            }
        }
        return false;
    }


    /**
     * 同步相机人脸库到本地
     * @param callback
     */
    public void syncEmployees(final ResultCallback callback) {

        // Runs synchronously on the caller's thread and downloads every face picture one by one.
        // Each face becomes an Employee with FPID as employee number, both door-open counts at 0
        // and validity disabled. Employees are saved before faces, then the default library config
        // is written. An empty library still succeeds, saving empty lists.
        List<FaceInfo> faceInfos = getFaceInfos();
        if (faceInfos == null) {
            callback.onResult(new BaseResultData<>(false));
            return;
        }
        List<Employee> employees = new ArrayList<>();
        for (FaceInfo faceInfo : faceInfos) {
            Valid valid = new Valid();
            valid.setEnable(false);
            Employee employee = new Employee();
            employee.setEmployeeName(faceInfo.getName());
            employee.setEmployeeNo(faceInfo.getFPID());
            employee.setMaxOpenDoorTime(0);
            employee.setOpenDoorTime(0);
            employee.setValid(valid);
            employees.add(employee);
        }
        DataRepository.getInstance().saveEmployees(employees);
        DataRepository.getInstance().saveFaceInfos(faceInfos);
        //更新人脸库配置
        FDLibBaseCfg fdLibBaseCfg = new FDLibBaseCfg();
        String xml = XmlUtils.toXml(fdLibBaseCfg);
        HCNetSDKByJNAUtil.updateFaceLibCfg(getLogId(), NET_DVR_SET_FACELIB_CFG, true, xml);

        callback.onResult(new BaseResultData<>(true));
    }

    /**
     * Always downloads pictures as it fetches.
     */
    public List<FaceInfo> getFaceInfos() {
        return fetchFaceInfos(true);
    }


    /**
     * 每10秒重连一次相机，重连成功后停止
     */
    @Override
    public void release() {
        // Polls every 10 s, with the first tick after 10 s on RxJava's default scheduler for
        // interval. Each tick calls initCameras, which starts a new loginAndSync; the tick whose
        // login succeeds disposes the timer.
        reconnectTimer = Observable.interval(10000L, TimeUnit.MILLISECONDS).subscribe(aLong -> initCameras(new ResultCallback() {
            @Override
            public void onResult(BaseResultData response) {
                Logger2.info("darkeyesCamera is reConnectCamera status is " + response.isSuccess());
                if (response.isSuccess()) {
                    reconnectTimer.dispose();
                }
            }
        }));
    }


    /**
     * 重新布防
     */
    private void reDefend() {
        // Disarms and then re-arms with the same steps a login uses, reading the device entry by
        // index.
        HCNetSDKByJNAUtil.closeAlarmChan_V30(cfg.getDeviceIndex());
        HCNetSDKJNIUtil.LOGGED_DEVICE loggedDevice = HikDeviceUtil.logged_devices.get(cfg.getDeviceIndex());
        HCNetSDKByJNAUtil.setupAlarmChan_V41(cfg.getDeviceIndex());
        HikDeviceUtil.cfgDevice(loggedDevice);
        Logger2.debug("reDefend darkeyes Camera finish");
    }

    /**
     * 配置相机的人脸库
     * @param darkeyeCfg
     * @param isDefend
     */
    private void configFaceLib(CfgDarkEyes darkeyeCfg, boolean isDefend) {
        // Looks up the logged device by index and passes the flag on to cfgFaceLib unchanged.
        HCNetSDKJNIUtil.LOGGED_DEVICE loggedDevice = HikDeviceUtil.logged_devices.get(darkeyeCfg.getDeviceIndex());
        HikDeviceUtil.cfgFaceLib(loggedDevice, isDefend);
    }

    /**
     * Silently drops the result when the data or the callback is null.
     */
    private static void notifyResult(BaseResultData data, ResultCallback callback) {
        if (data != null && callback != null) {
            callback.onResult(data);
        }
    }

    @Override
    public void onResult(Result result) {
        // Error code 0 takes the switch; any other code takes the retry branch.
        if (result.getErrorCode() == 0) {
            // Type 0 reports onPreviewReady and type 2 reports onPreviewLoading. Type 1 and any other type only
            // log.
            switch (result.getType()) {
                case 0:
                    if (playCallback != null) {
                        playCallback.onPreviewReady();
                    }
                    break;
                case 1://nothing
                    break;
                case 2:
                    Logger2.debug("darkeyes stop play");
                    if (playCallback != null) {
                        playCallback.onPreviewLoading();
                    }
                    break;
                default:
                    Logger2.debug("darkeyes stop play");
                    break;
            }
        } else {//播放失败，5秒后重新预览
            // A nonzero error schedules one startLive after 5 s if a surface is still set; if that
            // attempt is also reported as failed, this branch schedules another.
            Logger2.debug("darkeyes stop play" + result.toString());
            ThreadPoolManager.getInstance().getScheduledExecutor().schedule(new Runnable() {
                @Override
                public void run() {
                    if (surfaceView != null) {
                        startLive(surfaceView);
                    }
                }
            }, 5, TimeUnit.SECONDS);
        }
    }


    /**
     * 获取登录ID
     *
     * @return 登录ID，未登录时为-1
     */
    private int getLogId() {
        // Returns -1 when there is no config or no logged entry for the index. insertFaceData
        // treats -1 as offline, while the other callers pass it straight to the SDK.
        if (cfg == null) {
            Logger2.error("sCfgDarkEyes is null，darkCamera is not login" );
            return -1;
        }
        HCNetSDKJNIUtil.LOGGED_DEVICE loggedDevice = HikDeviceUtil.logged_devices.get(cfg.getDeviceIndex());
        if(loggedDevice==null){
            return -1;
        }

        return loggedDevice.m_iLogID;
    }

    /**
     * 依靠 PID 从相机下载人脸图片（相机的ip地址、80端口、用户名口令验证）
     * @param PID  来自人脸库人脸的
     * @return 图片保存路径
     */
    private String downloadFacePic(String FDID,String PID) {
        String ip = cfg.getDeviceIp() ;
        String port = ":" + 80;//默认80端口
        String baseUrl = "http://" + ip + port;
        // 依靠人脸库ID/人脸信息ID 来获取图片
        String oldFaceUrl = "/ISAPI/Intelligent/facePic?type=faceLib&libID=" + FDID + "&picID=" + PID;
        //设置文件保存路径
        String savePath = StorageUtils.buildFaceLibPath(PID);
        //下载
        String passWord=null;
        try {
            passWord = cfg.getUserPwd();
        } catch (Exception e) {
            Logger2.error(e.toString());
        }

        // The save path is returned without checking the download's outcome here.
        LogRelay.download(baseUrl,oldFaceUrl,savePath,cfg.getUserName(),passWord);

        return savePath;
    }

    private void startLive(SurfaceView sv) {
        // Created lazily with this instance as listener, so its play events come back through
        // onResult.
        if (previewHelper == null) {
            previewHelper = new HomePresenter(this);
        }

        // An invalid surface is only logged, with no callback; a null config does nothing.
        // Otherwise play starts on channel 0 with the configured stream type.
        if (sv.getHolder().getSurface().isValid()) {
            if (cfg != null) {
                CfgStream mode = new CfgStream();
                mode.setDwStreamType(cfg.getStreamType());
                previewHelper.startPlay(sv, 0, mode, cfg.getDeviceIndex());
            }
        } else {
            Logger2.error("!svLive.getHolder().getSurface().isValid");
        }
    }


    /**
     * 第一次登录、本地没有人员、相机为旧版本人脸库且为预览相机时，需要把相机里的人脸保存到本地
     * @return
     */
    private boolean needsOldFaceSave() {
        // True only when all four checks hold. checkFaceLibCfg runs before the result is combined,
        // so every login calls it and may rewrite the camera config.
        boolean isFirstTime = !AppSettings.getInstance().isFirstTimeLoginDarkeyes();
        boolean employeeNoData = true;
        List<Employee> employees = DataRepository.getInstance().getAllEmployees();
        if (employees != null && employees.size() != 0) {
            employeeNoData = false;
        }
        boolean isOldVersion = checkFaceLibCfg();

        List<CfgDarkEyes> eyesCameras = AppSettings.getInstance().getCameras();
        if (eyesCameras == null) {
            return false;
        }

        int previewIndex = AppSettings.getInstance().getPreviewCameraIndex();//角标
        // An out-of-range stored index falls back to 0; for example index 3 with two cameras uses
        // the first one.
        if (previewIndex >= eyesCameras.size()) {
            previewIndex = 0;
        }
        CfgDarkEyes cfgInPreview = eyesCameras.get(previewIndex);
        boolean isPreviewCamera = cfg.getDeviceIp().equals(cfgInPreview.getDeviceIp());//当前相机是否为预览相机

        return isFirstTime && employeeNoData && isOldVersion && isPreviewCamera;
    }
    /**
     * 从相机人脸库获取所有人脸信息
     *
     * @param isGetPic 是否下载人脸图片
     * @return
     */
    private List<FaceInfo> fetchFaceInfos(boolean isGetPic) {

        // Sends a default search description and parses the reply into FaceInfo objects. A null
        // reply gives an empty list, and entries without a ModelingStatus are skipped. Pictures
        // are downloaded synchronously, one per face.
        List<FaceInfo> faceInfos = new ArrayList<>();
        FDSearchDescription fdSearchDescription = new FDSearchDescription();
        String faceData = XmlUtils.toXml(fdSearchDescription);

        // 获取所有的人脸库人脸
        String faceData1 = HCNetSDKByJNAUtil.getAllUserInFaceLib(getLogId(), faceData);
        Logger2.debug("getFaceData is " + faceData1);
        if (faceData1 != null) {
            FDSearchResult fdSearchResult = (FDSearchResult) XmlUtils.fromXml(faceData1);
            List<MatchElement> matchElements = fdSearchResult.getMatchElements();
            if (matchElements != null) {
                for (MatchElement matchElement : matchElements) {
                    ModelingStatus modelingStatus = matchElement.getModelingStatus();
                    if (modelingStatus != null) {
                        // Copies the picture URL from the match element onto the modeling status.
                        modelingStatus.setPicURL(matchElement.getPicURL());
                        String facePathPro = null;
                        if (isGetPic) {
                            facePathPro = downloadFacePic(modelingStatus.getFDID(), modelingStatus.getPID());
                        }
                        FaceInfo faceInfo = new FaceInfo();
                        //姓名
                        faceInfo.setName(modelingStatus.getName());
                        //出生日期
                        faceInfo.setBornTime(matchElement.getBornTime());
                        //身份证id
                        String certificateNumber = matchElement.getCertificateNumber();
                        faceInfo.setCertificateNumber(certificateNumber);
                        //证件种类
                        faceInfo.setCertificateType(matchElement.getCertificateType());
                        //性别
                        faceInfo.setGender(matchElement.getSex());
                        //乡镇街道居委会
                        faceInfo.setCity(matchElement.getCity());
                        //图片地址
                        faceInfo.setFacePath(facePathPro);
                        //picId 身份证
                        if (TextUtils.isEmpty(certificateNumber)) {
                            // With no certificate number, the current time in milliseconds becomes
                            // the picture ID.
                            faceInfo.setPicId(String.valueOf(System.currentTimeMillis()));
                        } else {
                            faceInfo.setPicId(certificateNumber);
                        }
                        // OriginFDID keeps the camera's library ID, while FDID takes the custom
                        // library ID.
                        faceInfo.setOriginFDID(modelingStatus.getFDID());
                        //人脸库id
                        faceInfo.setFDID(modelingStatus.getCustomFaceLibID());
                        //人员id
                        faceInfo.setPID(modelingStatus.getPID());
                        //自定义 人脸统一标识id
                        String fpid = modelingStatus.getCustomHumanID();
                        if (TextUtils.isEmpty(fpid)) {
                            // With no custom ID, the millisecond time minus its first four digits
                            // is used; for example 1234567890123 gives 567890123.
                            fpid = String.valueOf(System.currentTimeMillis()).substring(4);
                        }

                        faceInfo.setFPID(fpid);
                        // Every imported face gets the same library type, "blackFD".
                        faceInfo.setFaceLibType("blackFD");
                        faceInfos.add(faceInfo);
                    }
                }
            }

        }

        return faceInfos;
    }

    @Override
    public int getCameraCount() {
        // Each instance manages exactly one device.
        return 1;
    }
}
