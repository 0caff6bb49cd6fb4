/*
 * Receives face-analysis results from the board through a ClientConnection listener and parses
 * each one on a thread pool according to its command code. Keypoint, attribute and identify
 * messages fill three lookup maps, keyed by face id or face uuid. Later location, identify and
 * capture messages read those maps to enrich their output. Each finished result goes into one of
 * three bounded lists, each guarded by its own lock, and an EventBus SmartDataEvent plus an
 * optional ISmartDataMsg callback tell the caller which getter to drain. The same singleton also
 * starts and stops face tasks, reports model-building progress, logs into the board through
 * HCNetUtils, downloads files, queries board info and runs upgrades.
 */
package com.hikvision.smarteyes.smartdev.smartboard.manager;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hikvision.smarteyes.smartdev.ClientConnection;
import com.hikvision.smarteyes.smartdev.FaceSdk;
import com.hikvision.smarteyes.smartdev.IBuildModelMsg;
import com.hikvision.smarteyes.smartdev.ISmartDataMsg;
import com.hikvision.smarteyes.smartdev.android.SoloData;
import com.hikvision.smarteyes.smartdev.data.BuildModelEvent;
import com.hikvision.smarteyes.smartdev.data.FaceCaptureData;
import com.hikvision.smarteyes.smartdev.data.FaceConfig;
import com.hikvision.smarteyes.smartdev.data.FaceIdentifyData;
import com.hikvision.smarteyes.smartdev.data.FaceLocationData;
import com.hikvision.smarteyes.smartdev.data.FaceRectF;
import com.hikvision.smarteyes.smartdev.data.SmartDataEvent;
import com.hikvision.smarteyes.smartdev.data.TaskParam;
import com.hikvision.smarteyes.smartdev.smartboard.data.DspPositionInfo;
import com.hikvision.smarteyes.smartdev.smartboard.data.FaceIdentifyInfo;
import com.hikvision.smarteyes.smartdev.smartboard.data.HiConfig;
import com.hikvision.smarteyes.smartdev.smartboard.data.SmartBoardInfo;
import com.hikvision.smarteyes.smartdev.smartboard.smartinfobean.FaceAttributes;
import com.hikvision.smarteyes.smartdev.smartboard.smartinfobean.FaceCapture;
import com.hikvision.smarteyes.smartdev.smartboard.smartinfobean.FaceDefendFake;
import com.hikvision.smarteyes.smartdev.smartboard.smartinfobean.FaceIdentifyResult;
import com.hikvision.smarteyes.smartdev.smartboard.smartinfobean.FaceKeyPointInfo;
import com.hikvision.smarteyes.smartdev.smartboard.smartinfobean.FacePositionInfo;
import com.hikvision.smarteyes.smartdev.smartboard.upgrade.GeneralUpgradeImpl;
import com.hikvision.smarteyes.smartdev.smartboard.upgrade.IUpgradeProgress;
import com.hikvision.smarteyes.smartdev.smartboard.upgrade.UpgradeExecute;
import com.hikvision.smarteyes.utils.BytesUtils;
import com.hikvision.smarteyes.utils.HCNetUtils;
import com.hikvision.smarteyes.utils.SdkEventUtil;
import com.hikvision.smarteyes.utils.ThreadPoolUtil;
import com.hikvision.smarteyes.utils.log.DFLog;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 智能盒管理类
 */

public class HiBoardMgr {
    private static final String TAG = "HiBoardMgr";

    /**
     * Created once in start() and registered with ClientConnection; destroy() unregisters it and
     * drops the reference.
     */
    private ClientConnection.FaceDataResultListener faceDataResultListener;
    private Context mContext;
    /**
     * Maps a face uuid to the epoch second it was last reported. Entries older than FaceConfig's
     * recognition interval are purged before each check, so a uuid still present is a repeat
     * within the interval. Only touched under lock1.
     */
    private HashMap<String, Integer> recogIntervalMap = new HashMap<>();    //设置间隔重复抓拍map控制

    /**
     * Optional; when null, only the EventBus SmartDataEvent is posted.
     */
    private ISmartDataMsg smartDataMsg;
    /**
     * Optional; when null, build-model progress goes out only as an EventBus BuildModelEvent.
     */
    private IBuildModelMsg buildModelMsg;
    // 统一管理的FaceRectFMap
    private Map<String, FaceRectF> faceRectFMap;
    /**
     * Attributes from cmd 101, keyed by the face id as a string. Read when building location,
     * identify and capture results.
     */
    private Map<String, FaceAttributes> faceAttributesMap;
    /**
     * Identify infos from cmd 100, keyed by face uuid. Supplies the similarity for capture-based
     * identification (cmd 102).
     */
    private Map<String, FaceIdentifyInfo> faceIdentifyMap;
    /**
     * lock1 guards faceIdentifyData and recogIntervalMap, lock2 guards captureDatas, and lock3
     * guards faceLocationDatas.
     */
    private final Object lock1 = new Object();
    private final Object lock2 = new Object();
    private final Object lock3 = new Object();

    /**
     * Each list holds at most 100 entries. Adders drop index 0 once the size passes 100, and
     * getters copy and clear the list under its lock.
     */
    private List<FaceIdentifyData> faceIdentifyData = new ArrayList<>();
    private List<FaceLocationData> faceLocationDatas = new ArrayList<>();
    private List<FaceCaptureData> captureDatas = new ArrayList<>();

    /**
     * Created by getInstances and cleared by destroy, both synchronized on the class.
     */
    private static HiBoardMgr instances;
    /**
     * Negative means no session; getLoginId logs in lazily and loginOut resets this to -1.
     */
    private int loginId = -1;
    /**
     * Set by startFaceCapture once the task is accepted. The value 1 makes the next plain capture
     * result stop the task, and a successful stopFaceTask resets it to 0.
     */
    private int captureType = 0;    // 目前抓拍的类型。
    /**
     * True from an accepted startUpgrade until its onResult callback, so a second startUpgrade
     * returns early.
     */
    private boolean isUpgrade = false;
    private boolean isSetComplete = true;
    /**
     * Held so stop() can halt a running upgrade.
     */
    private UpgradeExecute upgradeExecute = null;

    public void setSmartDataMsg(ISmartDataMsg smartDataMsg) {
        this.smartDataMsg = smartDataMsg;
    }

    public void setBuildModelMsg(IBuildModelMsg buildModelMsg) {
        this.buildModelMsg = buildModelMsg;
    }

    /**
     * 获取所有识别结果,并清空缓存.
     * @return FaceIdentifyData.
     */
    public FaceIdentifyData[] getFaceIdentifyData() {
        FaceIdentifyData[] faceIdentifyDatas;
        // Copy and clear happen together under lock1, which the adders also hold, so each result
        // lands in exactly one snapshot. An empty list gives an empty array.
        synchronized (lock1) {
            faceIdentifyDatas = new FaceIdentifyData[faceIdentifyData.size()];
            faceIdentifyDatas = faceIdentifyData.toArray(faceIdentifyDatas);
            faceIdentifyData.clear();
        }

        return faceIdentifyDatas;
    }

    /**
     * 获取人脸框信息.
     * @return FaceLocationData数组
     */
    public FaceLocationData[] getFaceLocationData() {
        FaceLocationData[] faceLocationDatas;
        // Same drain pattern under lock3, pairing with sendFaceLocationInfo's append.
        synchronized (lock3) {
            faceLocationDatas = new FaceLocationData[this.faceLocationDatas.size()];
            faceLocationDatas = this.faceLocationDatas.toArray(faceLocationDatas);
            this.faceLocationDatas.clear();
        }
        return faceLocationDatas;
    }

    /**
     * 获取抓拍信息
     * @return FaceCaptureData数组
     */
    public FaceCaptureData[] getFaceCaptureData() {
        FaceCaptureData[] faceCaptureDatas;
        // lock2 pairs with the plain-capture branch of sendCaptureResult.
        synchronized (lock2) {
            faceCaptureDatas = new FaceCaptureData[captureDatas.size()];
            faceCaptureDatas = captureDatas.toArray(faceCaptureDatas);
            captureDatas.clear();
        }

        return faceCaptureDatas;
    }

    /**
     * 注册或者获取当前盒子loginId
     * @return loginId
     */
    public int getLoginId() {
        // Logs in lazily and reuses the id while it is non-negative. A failed login returns a
        // negative id and is retried on the next call. The system property smartboard.ip gives
        // the board's address where it is not the default.
        if (loginId < 0) {
            loginId = HCNetUtils.login(System.getProperty("smartboard.ip", "203.0.113.1"), 8008, "admin", "PASSWORD_PLACEHOLDER");
        }
        return loginId;
    }

    public int loginOut() {
        // Logs out only when a session exists and always returns 0. Resetting to -1 makes the next
        // getLoginId log in again.
        if (loginId >= 0) {
            HCNetUtils.logout(loginId);
            loginId = -1;
        }

        return 0;
    }

    /**
     * 获取句柄
     * @param context 上下文
     * @return 句柄
     */
    public static synchronized HiBoardMgr getInstances(Context context) {
        // The context is used only on the first call; later calls return the existing instance
        // whatever context is passed.
        if (instances == null) {
            instances = new HiBoardMgr(context);
        }
        return instances;
    }

    /**
     * 清理缓存人脸属性信息和人脸框信息
     */
    protected void clearKeyMap() {
        // Empties all three lookup maps, so later location and identify results are built without
        // earlier keypoints, attributes or similarities.
        faceRectFMap.clear();
        faceAttributesMap.clear();
        faceIdentifyMap.clear();
    }

    /**
     * 构造
     * @param context 上下文
     */
    private HiBoardMgr(Context context) {
        // The maps are created before start() registers the listener, since callbacks read them as
        // soon as data arrives.
        faceRectFMap = new HashMap<>();
        faceAttributesMap = new HashMap<>();
        faceIdentifyMap = new HashMap<>();
        mContext = context;
        start();
    }

    private void start() {
        if (faceDataResultListener == null) {
            faceDataResultListener = new ClientConnection.FaceDataResultListener() {
                @Override
                public void onResult(final int cmd, final String jsonData, final ParcelFileDescriptor pfd) {
                    // Each callback is handed to the shared thread pool, so parsing and dispatch
                    // run off the thread that calls onResult.
                    ThreadPoolUtil.getInstance().exe(new Runnable() {
                        @Override
                        public void run() {
                            // 解析并分发数据
                            processSmartData(cmd, jsonData, pfd);
                        }
                    });

                }
            };
        }
        ClientConnection.getInstance().setHiDataListener(faceDataResultListener);

    }

    private void processSmartData(int cmd, String jsonData, ParcelFileDescriptor pfd) {
        // The first switch handles face data, commands 100 to 108. Commands 105 and 106 are
        // accepted and ignored.
        switch (cmd) {
            case 100:
                /*识别结果，以faceUUId作为识别参考是否为同1个人。**/
                FaceIdentifyResult faceIdentifyResult = FaceIdentifyResult.createFormJsonStr(jsonData);
                // faceIdentifyMap is filled after dispatch. Its entries serve later cmd 102
                // messages, which look up the similarity by uuid.
                sendIdentifyResult(faceIdentifyResult);
                for (int i = 0; i < faceIdentifyResult.getNum(); i++) {
                    // Eviction runs before the insert and only when the size exceeds 100, so the
                    // map peaks at 101. At 100 entries nothing is removed and the put makes 101;
                    // at 101 one key goes and a new key restores 101. The evicted key is the first
                    // the HashMap iterator yields, which need not be the oldest.
                    if (faceIdentifyMap.keySet().size() > 100) {
                        String key = getMapFirstKey(faceIdentifyMap.keySet());
                        faceIdentifyMap.remove(key);
                    }
                    // Infos without a uuid are not cached.
                    if (faceIdentifyResult.getInfos()[i].getFaceUuid() != null) {
                        faceIdentifyMap.put(faceIdentifyResult.getInfos()[i].getFaceUuid(), faceIdentifyResult.getInfos()[i]);
                    }
                }
                Log.i(TAG, "dispatchData: receive FaceIdentifyResult.");
                break;
            case 101:
                /*人脸属性信息*/
                FaceAttributes faceAttributes = FaceAttributes.createFormJsonStr(jsonData);
                // Same cap as above. A repeated face id overwrites its entry instead of growing
                // the map.
                if (faceAttributesMap.keySet().size() > 100) {
                    String key = getMapFirstKey(faceAttributesMap.keySet());
                    faceAttributesMap.remove(key);
                }
                faceAttributesMap.put(String.valueOf(faceAttributes.getFaceId()), faceAttributes);
                DFLog.i(TAG, "dispatchData: receive FaceAttributes. = " + faceAttributes);
                break;
            case 102:
                // Commands 102 and 103 both carry a picture through the file descriptor. 102 takes
                // the identification path and 103 the plain capture path.
                FaceCapture faceCapture = FaceCapture.createFormJsonStr(jsonData, pfd);
                Log.i(TAG, "dispatchData: receive FaceCapture.HIBOARD_REMOTE_CMD_102");
                sendCaptureResult(true, faceCapture);
                break;
            case 103:
                FaceCapture faceCapture1 = FaceCapture.createFormJsonStr(jsonData, pfd);
                Log.i(TAG, "dispatchData: receive FaceCapture.HIBOARD_REMOTE_CMD_103");
                sendCaptureResult(false, faceCapture1);
                break;
            case 104:
                FaceDefendFake.createFormJsonStr(jsonData);
                break;
            case 105:
                break;
            case 106:
                break;
            case 107:
                // Builds face rectangles, enriched from the keypoint and attribute maps.
                FacePositionInfo facePositionInfo = FacePositionInfo.createFormJsonStr(jsonData);
                sendFaceLocationInfo(facePositionInfo);
                break;
            case 108:
                // dsp送上来的人脸点信息.超过100条时删除map中的第一个key.
                FaceKeyPointInfo keyPointInfo = FaceKeyPointInfo.createFormJsonStr(jsonData);
                // Keypoints are cached by face id so a later position message (cmd 107) for the
                // same id can attach them to its rectangle.
                if (faceRectFMap.keySet().size() > 100) {
                    String key = getMapFirstKey(faceRectFMap.keySet());
                    faceRectFMap.remove(key);
                }
                int faceId = keyPointInfo.getFaceId();
                FaceRectF faceRectF1 = new FaceRectF(faceId);
                faceRectF1.setFeaturePoint(keyPointInfo.getLeftEye(), keyPointInfo.getRightEye(),
                        keyPointInfo.getNoseTip(), keyPointInfo.getLeftMouth(),
                        keyPointInfo.getRightMouth());
                faceRectFMap.put(String.valueOf(faceId), faceRectF1);
                break;
            default:
                break;
        }
        // This second switch is separate, so commands 202 and 203 reach it after passing through
        // the first switch's default.
        switch (cmd) {
            case 202:
                SoloData data = null;
                // A null or empty payload, or JSON that parses to null, skips the event entirely.
                if (jsonData != null && !jsonData.isEmpty()) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<SoloData>() {
                    }.getType();
                    data = gson.fromJson(jsonData, type);
                }

                if (data == null) {
                    break;
                }

                // The SoloData status is posted as unfinished progress. The EventBus event goes
                // out even with no IBuildModelMsg registered.
                EventBus.getDefault().post(new BuildModelEvent(false, data.getStatus()));
                if (buildModelMsg != null) {
                    buildModelMsg.onBuildModelMsg(false, data.getStatus());
                }
                DFLog.i(TAG, "processSmartData: REMOTE_CMD_202 pro = " + data.getStatus());
                break;
            case 203:
                // 建模完成。
                EventBus.getDefault().post(new BuildModelEvent(true, 100));
                if (buildModelMsg != null) {
                    buildModelMsg.onBuildModelMsg(true, 100);
                }
                DFLog.i(TAG, "processSmartData: REMOTE_CMD_203.");
                break;
            default:
                break;
        }
    }

    private String getMapFirstKey(Set<String> set) {
        // Returns the first key in the set's iteration order, or null for an empty set.
        if (set.iterator().hasNext()) {
            return set.iterator().next();
        }
        return null;
    }

    private void sendIdentifyResult(FaceIdentifyResult f) {
        // 使用全局的FaceConfig
        FaceConfig faceConfig = FaceSdk.get().getFaceConfig();
        // 开启抓拍识别或陌生人报警时,识别数据由抓拍结果发送
        if (faceConfig.isAlarmStrange() || faceConfig.isRecogCapture()) {
            return;
        }
        synchronized (lock1) {
            DFLog.i(TAG, "sendIdentifyResult: FaceIdentifyResult f = " + f);
            boolean isNew = false;

            int interval = faceConfig.getRecogInterval();
            // Times are whole seconds since the epoch, cast to int.
            int curTime = (int) (System.currentTimeMillis() / 1000);
            // The purge runs in two passes: keys are collected first and removed afterwards,
            // because removing from the map while its key iterator runs would throw
            // ConcurrentModificationException. With interval 5, a uuid stored at 100 is kept at
            // 105 (5 is not > 5) and removed at 106.
            if (faceConfig.getRecogInterval() > 0) {
                Iterator<String> iterator = recogIntervalMap.keySet().iterator();
                Set<String> overTimeKeys = new HashSet<>();
                //先遍历查找超过间隔时间的人员,添加到超时人员
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Integer time = recogIntervalMap.get(key);
                    if (curTime - time > interval) {
                        overTimeKeys.add(key);
                    }
                }
                //在从map中删除超时人员
                Iterator<String> overTimeKeysIt = overTimeKeys.iterator();
                while (overTimeKeysIt.hasNext()) {
                    String key = overTimeKeysIt.next();
                    recogIntervalMap.remove(key);
                }
            }
            //再把新的人员,更新到map中
            for (int i = 0; i < f.getNum(); i++) {
                FaceIdentifyData faceIdentifyData = new FaceIdentifyData();
                // Attributes are looked up by the message's single face id, so every info in one
                // message gets the same attributes.
                faceIdentifyData.setFaceAttributes(faceAttributesMap.get(String.valueOf(f.getFaceId())));
                String key = f.getInfos()[i].getFaceUuid();
                if (faceConfig.getRecogInterval() > 0) {
                    // A uuid still in the map after the purge was reported within the interval and
                    // is skipped; otherwise it is stamped with the current second. With an
                    // interval of 0 or less, nothing is filtered.
                    if (recogIntervalMap.containsKey(key)) {
                        continue;
                    } else {
                        recogIntervalMap.put(key, curTime);
                    }
                }
                faceIdentifyData.setFaceId(f.getInfos()[i].getFaceUuid());
                faceIdentifyData.setThirdUuid(f.getInfos()[i].getThirdUuid());
                faceIdentifyData.setSim(f.getInfos()[i].getSim());
                this.faceIdentifyData.add(faceIdentifyData);

                // Appending first and then trimming index 0 keeps at most 100 entries, dropping
                // the oldest.
                if (this.faceIdentifyData.size() > 100) {
                    this.faceIdentifyData.remove(0);
                }
                isNew = true;
            }

            // At most one event is sent per message, and only if at least one info passed the
            // interval filter.
            if (isNew) {
                sendSmartInfoEvent(0);
            }
        }
    }

    private void sendCaptureResult(boolean isIdentity, FaceCapture f) {
        DFLog.i(TAG, "sendCaptureResult: FaceCapture f = " + f);
        FaceConfig faceConfig = FaceSdk.get().getFaceConfig();
        if (isIdentity) {
            // 识别数据
            if (!faceConfig.isRecogCapture() && !faceConfig.isAlarmStrange()) {
                DFLog.i(TAG, "sendCaptureResult: not identity. ");
                return;
            }
            synchronized (lock1) {
                // 判断时间间隔
                int interval = faceConfig.getRecogInterval();

                FaceIdentifyData faceIdentifyData = new FaceIdentifyData();
                // A uuid means the board matched a library face. No uuid counts as a stranger only
                // when the stranger alarm is on; otherwise nothing is stored or sent, and only the
                // log below runs.
                if (f.getFaceUuid() != null) {
                    // 1.在间隔时间内，不保存，不发送结果。
                    if (interval > 0) {
                        // Uses the same two-pass purge and interval rule as sendIdentifyResult.
                        // Both share recogIntervalMap, so a uuid stamped by either path is
                        // suppressed on both within the interval.
                        int curTime = (int) (System.currentTimeMillis() / 1000);
                        Iterator<String> iterator = recogIntervalMap.keySet().iterator();
                        Set<String> overTimeKeys = new HashSet<>();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            Integer time = recogIntervalMap.get(key);
                            if (curTime - time > interval) {
                                overTimeKeys.add(key);
                            }
                        }

                        Iterator<String> overTimeKeysIt = overTimeKeys.iterator();
                        while (overTimeKeysIt.hasNext()) {
                            String key = overTimeKeysIt.next();
                            recogIntervalMap.remove(key);
                        }

                        if (recogIntervalMap.containsKey(f.getFaceUuid())) {
                            DFLog.i(TAG, "sendCaptureResult: identity interval.");
                            return;
                        }
                        recogIntervalMap.put(f.getFaceUuid(), curTime);
                    }

                    // 2. 1）不在间隔时间内，有人脸库匹配。
                    faceIdentifyData.setFaceAttributes(faceAttributesMap.get(String.valueOf(f.getFaceId())));
                    faceIdentifyData.setFaceId(f.getFaceUuid());
                    faceIdentifyData.setThirdUuid(f.getThirdUuid());
                    // The similarity comes from the latest cmd 100 info for this uuid. If none has
                    // arrived, the similarity is simply not set.
                    FaceIdentifyInfo fii = faceIdentifyMap.get(f.getFaceUuid());
                    // 2.1) 可能没有人脸库的匹配信息。
                    if (fii != null) {
                        faceIdentifyData.setSim(fii.getSim());
                    } else {
                        DFLog.e(TAG, "sendIdentifyResult: fii null.");
                    }
                    // 3. 是否保存图片。
                    if (faceConfig.isRecogCapture()) {
                        faceIdentifyData.setCapBitmap(f.getFacePic());
                    }

                    // 4. 存储。
                    this.faceIdentifyData.add(faceIdentifyData);
                    if (this.faceIdentifyData.size() > 100) {
                        this.faceIdentifyData.remove(0);
                    }

                    sendSmartInfoEvent(0);
                } else if (faceConfig.isAlarmStrange()) {
                    // 认为有陌生人。
                    faceIdentifyData.setFaceAttributes(faceAttributesMap.get(String.valueOf(f.getFaceId())));
                    faceIdentifyData.setCapBitmap(f.getFacePic());
                    // Stranger entries are marked by a similarity of -1 and a null face id.
                    faceIdentifyData.setSim(-1.0F);
                    faceIdentifyData.setFaceId(null);

                    // 4. 存储。
                    this.faceIdentifyData.add(faceIdentifyData);
                    if (this.faceIdentifyData.size() > 100) {
                        this.faceIdentifyData.remove(0);
                    }

                    sendSmartInfoEvent(0);
                }
                DFLog.i(TAG, "sendCaptureResult: identity data. FaceIdentifyData = "
                        + faceIdentifyData);
            }
        } else {
            // 抓图数据,抓图类型
            synchronized (lock2) {
                // Plain capture results are kept to at most 100 and announced with smart type 2.
                FaceCaptureData captureData = new FaceCaptureData();
                captureData.setBmpPic(f.getFacePic());
                captureData.setHeight(f.getHeight());
                captureData.setWidth(f.getWidth());
                this.captureDatas.add(captureData);
                if (this.captureDatas.size() > 100) {
                    this.captureDatas.remove(0);
                }

                sendSmartInfoEvent(2);

                // 单次抓拍时收到结果后停止任务
                if (captureType == 1) {
                    stopFaceTask();
                }
                DFLog.i(TAG, "sendCaptureResult: capture.FaceCaptureData = " + captureData);
            }
        }
    }

    private void sendFaceLocationInfo(FacePositionInfo f) {
        FaceConfig config = FaceSdk.get().getFaceConfig();
        FaceLocationData faceLocationData = new FaceLocationData();
        // One rectangle per reported face. A count of 0 gives an empty array, yet still queues an
        // entry and sends an event.
        FaceRectF[] faceRectFS = new FaceRectF[f.getNum()];
        for (int i = 0; i < f.getNum(); i++) {
            DspPositionInfo dspPosition = f.getPositionInfos()[i];
            FaceRectF faceRectF = new FaceRectF(dspPosition.getFaceId(), dspPosition.getRectF().getX(),
                    dspPosition.getRectF().getY(), dspPosition.getRectF().getWidth(),
                    dspPosition.getRectF().getHeight());
            // Keypoints from cmd 108 and attributes from cmd 101 are joined by the face id string.
            // Missing entries leave the rectangle without them.
            FaceRectF faceRectF1 = faceRectFMap.get(String.valueOf(dspPosition.getFaceId()));
            if (faceRectF1 != null) {
                faceRectF.setFeaturePoint(faceRectF1.getLeftEye(), faceRectF1.getRightEye(),
                        faceRectF1.getNose(), faceRectF1.getLeftMouse(), faceRectF1.getRightMouse());
            }

            FaceAttributes faceAttributes = faceAttributesMap.get(String.valueOf(dspPosition.getFaceId()));
            // Attributes are attached only when FaceConfig enables them.
            if (faceAttributes != null && config.isAttr()) {
                faceRectF.setFaceAttributes(faceAttributes);
            }
            faceRectFS[i] = faceRectF;
        }
        faceLocationData.setFaceRectFS(faceRectFS);
        // The rectangles are built before taking lock3, so the lock covers only the append, the
        // trim and the event.
        synchronized (lock3) {
            faceLocationDatas.add(faceLocationData);
            if (faceLocationDatas.size() > 100) {
                faceLocationDatas.remove(0);
            }

            sendSmartInfoEvent(1);
        }
    }

    private void sendSmartInfoEvent(int smartType) {
        // The smart type tells listeners which getter to drain: 0 for identify, 1 for location, 2
        // for capture.
        EventBus.getDefault().post(new SmartDataEvent(smartType));
        if (smartDataMsg != null) {
            smartDataMsg.onSmartDataMsg(smartType);
        }
        DFLog.i(TAG, "sendSmartInfoEvent:smartType = " + smartType + ", smartDataMsg = " + smartDataMsg);
    }

    /**
     * 停止人脸任务
     */
    public int stopFaceTask() {
        int ret;
        // Task command 0. captureType is cleared only on a 0 return.
        TaskParam taskParam = new TaskParam();
        taskParam.setTaskCmd(0);
        ret = ClientConnection.getInstance().setFaceTask(taskParam);
        if (ret == 0) {
            captureType = 0;
        }

        return ret;
    }

    /**
     * 开始人脸检测
     */
    public int startFaceDetect() {
        TaskParam taskParam = new TaskParam();
        // Unlike startFaceCapture, this leaves captureType unchanged.
        taskParam.setTaskCmd(5);
        return ClientConnection.getInstance().setFaceTask(taskParam);
    }

    /**
     * 开始人脸抓拍
     * @param captureType 抓拍类型
     * @return 返回
     */
    public int startFaceCapture(int captureType) {
        int ret;
        TaskParam taskParam = new TaskParam();
        // The type is stored only if the board accepts the task, so a failed start keeps the
        // previous mode.
        taskParam.setTaskCmd(4);
        ret = ClientConnection.getInstance().setFaceTask(taskParam);
        if (ret == 0) {
            this.captureType = captureType;
        }
        return ret;
    }

    /**
     * 开启人脸识别
     * @return 返回
     */
    public int startFaceRecog() {
        TaskParam taskParam = new TaskParam();
        taskParam.setTaskCmd(6);
        return ClientConnection.getInstance().setFaceTask(taskParam);
    }

    public int devDownloadFile(final int lListNum, String lSavedFileName) {
        // Uses loginId as it stands, without logging in, so a session should exist first. A
        // negative download handle returns 1013 at once.
        final int downId = HCNetUtils.downLoadFile(loginId, lListNum, lSavedFileName);
        if (downId < 0) {
            return 1013;
        }

        // Progress is polled once a second on the pool, and every status is sent as device status
        // event 4, including the final one above 100 that ends the loop. An interrupt is printed
        // and polling continues.
        ThreadPoolUtil.getInstance().exe(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                while (!done) {
                    int status = HCNetUtils.downLoadProcess(loginId, downId);
                    if (status > 100) {
                        // 下载完成.可能为成功或者失败.
                        done = true;
                    }
                    SdkEventUtil.sendDevStatusEvent(4, status);

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // 1 means the download has started; its outcome arrives only through the status events.
        return 1;
    }

    /**
     * 销毁
     */
    private void stop() {
        // The upgrade is stopped before the session it uses is logged out.
        if (upgradeExecute != null) {
            upgradeExecute.stop();
            upgradeExecute = null;
        }

        if (loginId >= 0) {
            HCNetUtils.logout(loginId);
            loginId = -1;
            // The SDK is torn down only when a session existed.
            HCNetUtils.sdkDestory();
        }
    }

    /**
     * 获取盒子的信息
     */
    public SmartBoardInfo getSmartBoardInfo() {
        byte[] sendBuf = new byte[4];
        // Builds a four-byte request holding the value 32. getLoginId logs in first if needed, and
        // the reply is decoded from offset 0.
        BytesUtils.intToSendBuffer(sendBuf, 32, 0, 4);
        byte[] rebuf = HCNetUtils.getData(getLoginId(), sendBuf);
        if (rebuf == null) {
            Log.e(TAG, "getSmartBoardInfo failed.");
            return null;
        }
        SmartBoardInfo smartBoardInfo = SmartBoardInfo.createFromBuf(rebuf, 0);
        Log.i(TAG, "SmartBoardInfo = " + smartBoardInfo);
        return smartBoardInfo;
    }

    /**
     * 获取智能盒子当前参数.
     */
    public HiConfig getSmartBoardParam() {
        byte[] sendBuf = new byte[4];
        // Same request shape with the value 33. It reads the loginId field directly, so no login
        // is attempted and -1 is passed without a session. The reply bytes become a string in the
        // platform default charset and are parsed leniently by Gson.
        BytesUtils.intToSendBuffer(sendBuf, 33, 0, 4);
        byte[] rebuf = HCNetUtils.getData(loginId, sendBuf);
        if (rebuf == null) {
            Log.e(TAG, "getSmartBoardInfo failed.");
            return null;
        }
        String str = new String(rebuf);
        Gson gson = new GsonBuilder().setLenient().create();
        java.lang.reflect.Type type = new TypeToken<HiConfig>() {
        }.getType();
        HiConfig hiConfig = gson.fromJson(str, type);
        Log.i(TAG, "getSmartBoardParam = " + hiConfig);
        return hiConfig;
    }

    /**
     * 开始升级
     * @param filePath   升级文件路径，是压缩包
     * @param upgradeTyp 升级类型
     * @return 返回
     */
    public int startUpgrade(final String filePath, int upgradeTyp) {
        // Checks run in this order: session, upgrade already running, then file path. Each returns
        // its own code and leaves isUpgrade false.
        if (getLoginId() < 0) {
            DFLog.i(TAG, "startUpgrade not login.");
            return 1205;
        }

        if (isUpgrade) {
            DFLog.i(TAG, "upgrading,wait.");
            return 1003;
        }

        if (filePath == null) {
            return 1000;
        }

        File file = new File(filePath);
        if (file.isDirectory() || !file.exists()) {
            return 1000;
        }

        // Set before the executor starts, so a second call returns 1003 at once; only onResult
        // clears it.
        isUpgrade = true;
        // 创建升级实现的句柄。
        GeneralUpgradeImpl hikUpgrade = new GeneralUpgradeImpl();
        hikUpgrade.setlUserID(getLoginId());
        upgradeExecute = new UpgradeExecute(filePath, upgradeTyp, hikUpgrade, new IUpgradeProgress() {
            @Override
            public void onProgress(int progress) {
                DFLog.d(TAG, "onProgress: " + progress);
                // Upgrade progress is forwarded as device status event 2.
                SdkEventUtil.sendDevStatusEvent(2, progress);
            }

            @Override
            public void onResult(boolean res, String msg) {
                DFLog.i(TAG, "onResult: " + res + " msg:" + msg);
                // The order matters: the flag is cleared and the session logged out, the result is
                // sent as 1010 or 1011, and then getLoginId logs in afresh so the reboot uses a
                // new id.
                isUpgrade = false;
                // 升级后注销，重新注册后重启盒子。
                loginOut();
                SdkEventUtil.sendDevStatusEvent(2, res ? 1010 : 1011);
                HCNetUtils.boardReboot(getLoginId());
            }
        });

        upgradeExecute.start();
        // 1 means the upgrade started; success or failure arrives later through status event 2.
        return 1;
    }

    public void destroy() {
        DFLog.i(TAG, "destroy: enter.");
        // The listener is unregistered first, so no new callbacks are dispatched during teardown.
        // Tasks already queued in the pool may still run.
        ClientConnection.getInstance().setHiDataListener(null);
        faceDataResultListener = null;
        stop();

        mContext = null;
        // The class lock matches the static synchronized getInstances, so the next getInstances
        // call builds a new manager.
        synchronized (HiBoardMgr.class) {
            instances = null;
        }
        DFLog.i(TAG, "destroy: done.");
    }
}
