/*
 * Singleton manager that takes results from a remote face-analysis service through
 * ClientConnection, turns them into result objects, and notifies listeners through EventBus and
 * the optional ISmartDataMsg and IBuildModelMsg callbacks. Callers start one task at a time with
 * the start methods. These clear the pending frame and record currTask once the service accepts;
 * stopTask resets that state. Camera frames wait in the one-slot frameDataReady until the service
 * sends command 8. The frame is then handed to the connection and converted into bitmapDataSend
 * with RenderScript. Later location results (command 3) crop that bitmap into per-face images in
 * the shared bitmaps array, which the identify, stranger and cert-face results attach by rect id.
 * Each result type sits in a bounded list that its getter drains under the same monitor used to
 * fill it.
 */
package com.hikvision.smarteyes.smartdev.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hikvision.smarteyes.certface.Record;
import com.hikvision.smarteyes.facelib.FaceInfoBase;
import com.hikvision.smarteyes.facelib.PfdInfo;
import com.hikvision.smarteyes.smartdev.ClientConnection;
import com.hikvision.smarteyes.smartdev.FaceSdk;
import com.hikvision.smarteyes.smartdev.IBuildModelMsg;
import com.hikvision.smarteyes.smartdev.ISmartDataMsg;
import com.hikvision.smarteyes.smartdev.data.BuildModelEvent;
import com.hikvision.smarteyes.smartdev.data.CertFaceResultData;
import com.hikvision.smarteyes.smartdev.data.FaceCaptureData;
import com.hikvision.smarteyes.smartdev.data.FaceConfig;
import com.hikvision.smarteyes.smartdev.data.FaceIdentifyData;
import com.hikvision.smarteyes.smartdev.data.FaceLocationData;
import com.hikvision.smarteyes.smartdev.data.FaceRectF;
import com.hikvision.smarteyes.smartdev.data.SmartDataEvent;
import com.hikvision.smarteyes.smartdev.data.TaskParam;
import com.hikvision.smarteyes.utils.MirrorUtil;
import com.hikvision.smarteyes.utils.PicUtils;
import com.hikvision.smarteyes.utils.SdkEventUtil;
import com.hikvision.smarteyes.utils.ThreadPoolUtil;
import com.hikvision.smarteyes.utils.YuvUtil;
import com.hikvision.smarteyes.utils.log.DFLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class SoloFrMgr {
    public static final int ERROR = -100;
    /**
     * 获取身份证信息
     */
    public static final int GET_CARD_INFO = 0x0000;
    /**
     * 未放身份证
     */
    public static final int NO_CARD = 0x0080;
    private String TAG = "SoloFrMgr";
    /**
     * One-slot frame buffer: setFrameData fills it only while it is empty, clearFrame empties it,
     * and command 8 takes it for sending.
     */
    private FrameData frameDataReady;
    private FrameData frameDataSend;
    /**
     * Per-face crops indexed by face number, written by cropCaptureResult and read by rect id in
     * the result senders; slots beyond the current face count keep whatever an earlier frame left
     * there.
     */
    Bitmap[] bitmaps = new Bitmap[30];
    /**
     * 0 when idle, otherwise the task command (1 to 5) last accepted by the service; command 3
     * uses it to decide whether to crop and capture.
     */
    private int currTask = 0;
    private RenderScript rs;
    private ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;
    private Type.Builder yuvType, rgbaType;
    private Allocation in, out;
    /**
     * True while cropCaptureResult is writing into bitmaps; identify and stranger results poll it
     * before reading a crop.
     */
    private volatile boolean isCropPic = false;
    private static SoloFrMgr mInstance;
    private ISmartDataMsg smartDataMsg;
    private IBuildModelMsg buildModelMsg;
    /**
     * RGBA conversion of the frame last handed to the connection, used as the source for face
     * crops; null when command 8 found no frame.
     */
    private Bitmap bitmapDataSend;
    /**
     * Mode given to startCapture: 1 stops the task after the first capture, 2 keeps sending
     * captures.
     */
    private int mCaptureType;
    /**
     * Latest card record from command 2, attached to every following cert-face result.
     */
    private Record mRecord;

    public void setSmartDataMsg(ISmartDataMsg smartDataMsg) {
        this.smartDataMsg = smartDataMsg;
    }

    public void setBuildModelMsg(IBuildModelMsg buildModelMsg) {
        this.buildModelMsg = buildModelMsg;
    }


    public void clearFrame(){
        frameDataReady = null;
    }

    /**
     * The RenderScript context and YUV-to-RGB intrinsic created here are needed by nv21ToBitmap,
     * so init must run before the service asks for frames.
     */
    public void init(Context context) {
        DFLog.i(TAG, "SoloFrMgr: created.");
        ClientConnection.getInstance().setSoloDataListener(resultListener);
        rs = RenderScript.create(context);
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
    }

    private final ExecutorService dataExecutor = Executors.newSingleThreadExecutor();

    /**
     * Registered with ClientConnection in init and removed in destroy.
     */
    ClientConnection.FaceDataResultListener resultListener = new ClientConnection.FaceDataResultListener() {
        @Override
        public void onResult(final int cmd, final String jsonData, final ParcelFileDescriptor pfd) {
            // Processing runs on a background thread so the connection callback returns at once.
            // Commands are processed one at a time, in arrival order.
            dataExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    processSmartData(cmd, jsonData, pfd);
                }
            });
        }
    };

    /**
     * Parses jsonData once into SoloData when it is non-empty, then dispatches on cmd. Commands 0,
     * 1 and 3 return early without data; 202 skips its work without data; commands 2 and 6 parse
     * the same JSON again as a Record. A cmd without a case is only logged.
     */
    private void processSmartData(int cmd, String jsonData, ParcelFileDescriptor pfd){
        Log.i(TAG, "processSmartData: cmd = " + cmd + ",jsonData = " + jsonData);
        SoloData soloData = null;
        if(jsonData != null && !jsonData.isEmpty()){
            soloData = new Gson().fromJson(jsonData, new TypeToken<SoloData>(){}.getType());
        }
        switch (cmd){
            // Identify result: status 0 is a match, status 1243 is a stranger, and any other
            // status is ignored.
            case 0:
                if(soloData == null){
                    DFLog.i(TAG, "processSmartData: soloData is null.");
                    return;
                }
                if(soloData.getStatus() == 0){
                    sendIdentifyResult(soloData.getRectId(), soloData.getFaceId(), soloData.getThirdUuid(), soloData.getSim());
                }else if(soloData.getStatus() == 1243){
                    sendStrangeResult(soloData.getRectId());
                }
                break;
            // Cert-face compare result; the status is passed on as the error code.
            case 1:
                if(soloData == null){
                    DFLog.i(TAG, "processSmartData: soloData is null.");
                    return;
                }

                sendCertFaceResult(soloData.getRectId(), soloData.getSim(), soloData.getStatus());
                break;
            // Card record with an optional photo read from the descriptor; it is stored in mRecord
            // for later cert-face results instead of being published.
            case 2:
                if(jsonData != null){
                    Record record = new Gson().fromJson(jsonData, new TypeToken<Record>(){}.getType());
                    if(pfd != null){
                        PfdInfo pfdInfo = new PfdInfo(0, 2);
                        pfdInfo.readPfdData(pfd);
                        record.setCardBitmap(PicUtils.getBmpByBytes(pfdInfo.getPicData()));
                    }
                    mRecord = record;
                }

                break;
            // Face locations for the frame last sent. They are always published; the detect-only
            // task (1) stops there. Other tasks crop the faces so later identify and cert results
            // can attach them, and only the capture task (2) publishes the crops.
            case 3:
                if(soloData == null){
                    DFLog.i(TAG, "processSmartData: soloData is null.");
                    return;
                }
                FACE_RECT_KEYLANDMARK_DATA face_rect_keylandmark_data = new FACE_RECT_KEYLANDMARK_DATA();

                List<FACE_RECT_KEYLANDMARK_DATA.RectData> rectDataList = soloData.getList();

                face_rect_keylandmark_data.setRectDataList(rectDataList);

                // Frames without any face produce no location, crop or capture.
                if(face_rect_keylandmark_data.nFaceTargetNum > 0){
                    sendFaceLocationResult(face_rect_keylandmark_data);
                    if (currTask == 1) return;
                    //裁图
                    cropCaptureResult(bitmapDataSend, face_rect_keylandmark_data);

                    // Cropping still runs for tasks 3 to 5 so that sendIdentifyResult,
                    // sendStrangeResult and sendCertFaceResult find bitmaps for their rect ids.
                    if (currTask != 2) return;
                    if(mCaptureType == 1){

                        // Stopping first resets currTask, so in mode 1 any further command-3
                        // message stops before the capture check and one capture batch is sent per
                        // startCapture.
                        stopTask();
                        sendFaceCapResult(bitmaps, face_rect_keylandmark_data.nFaceTargetNum);
                    }else if(mCaptureType == 2){

                        sendFaceCapResult(bitmaps, face_rect_keylandmark_data.nFaceTargetNum);
                    }
                }
                break;
            // Card read result, published at once with its photo when a descriptor is given.
            case 6:
                if(jsonData != null){
                    Record record = new Gson().fromJson(jsonData, new TypeToken<Record>(){}.getType());
                    if(pfd != null){
                         PfdInfo pfdInfo = new PfdInfo(0, 2);
                         pfdInfo.readPfdData(pfd);
                         record.setCardBitmap(PicUtils.getBmpByBytes(pfdInfo.getPicData()));
                    }
                    sendIDCardInfo(record);
                }
                DFLog.i(TAG, "processSmartData: SOLO_REMOTE_CMD_6");
                break;
            // The service asks for a frame. Taking the pending frame empties the slot so
            // setFrameData accepts the next camera frame; the same frame is converted to RGBA for
            // later cropping. If conversion throws, the exception is only logged.
            case 8:
                if(frameDataReady != null){
                    frameDataSend = frameDataReady;
                    frameDataReady = null;
                    ClientConnection.getInstance().setFrameData(frameDataSend);
                    try {
                        bitmapDataSend = nv21ToBitmap(frameDataSend.getYuvData(), frameDataSend.getDataWidth(), frameDataSend.getDataHeight());
                    }catch (Exception e){
                        DFLog.i(TAG, "processSmartData: nv21ToBitmap exception,e = " + e.getMessage());
                    }
                }else {
                    DFLog.i(TAG, "processSmartData: frameDataReady is null");
                    ClientConnection.getInstance().setFrameData(null);
                    bitmapDataSend = null;
                }
                break;
            case 200:
                DFLog.i(TAG, "processSmartData: REMOTE_CMD_200");
                break;
            // Model-building progress: reported as unfinished, with the status value as progress.
            case 202:
                if(soloData == null){
                    break;
                }
                EventBus.getDefault().post(new BuildModelEvent(false, soloData.getStatus()));
                if(buildModelMsg != null){
                    buildModelMsg.onBuildModelMsg(false, soloData.getStatus());
                }
                DFLog.i(TAG, "processSmartData: REMOTE_CMD_202 pro = " + soloData.getStatus() + ",buildModelMsg = " + buildModelMsg);
                break;
            // Model building finished, always reported as complete with progress 100.
            case 203:
                EventBus.getDefault().post(new BuildModelEvent(true, 100));
                if(buildModelMsg != null){
                    buildModelMsg.onBuildModelMsg(true, 100);
                }
                DFLog.i(TAG, "processSmartData: REMOTE_CMD_203 buildModelMsg = " + buildModelMsg);
                break;
        }
    }

    /**
     * Mirrors an NV21 image left to right in place and returns the same array. Each Y row is
     * reversed by swapping from both ends: for width 4, row 0 has start 3 and end 0, so bytes 3↔0
     * and 2↔1 swap and the loop stops at k = 1.
     */
    byte[] NV21_mirror(byte[] data, int width, int height) {
        long startTime = System.currentTimeMillis();
        int start;
        int end;
        int k;
        int i;
        byte bt;

        //镜像Y数据
        for (int j = 0, index = 0; j < height; j++) {
            start = width * (index + 1) - 1;
            end = width * index;
            for (k = start, i = end; k > (start + end) / 2; k--, i++) {
                bt = data[k];
                data[k] = data[i];
                data[i] = bt;
            }
            index++;
        }
        //镜像VU
        for (int j = 0, index = width * height; j < height / 2; j++) {
            start = width * j + index;
            end = start + width - 2;
            for (k = start, i = end; k < i; k++, i--) {
                bt = data[k];
                data[k] = data[i];
                data[i] = bt;
                bt = data[k + 1];
                data[k + 1] = data[i + 1];
                data[i + 1] = bt;
                k++;
                i--;
            }
        }
        Log.i(TAG, "NV21_mirror: coast = " + (System.currentTimeMillis() - startTime));
        return data;
    }

    /**
     * Created lazily under the class monitor; destroy clears it under the same monitor, so a later
     * call builds a fresh instance that needs init again.
     */
    public static synchronized SoloFrMgr getInstance(){
        if(mInstance == null){
            mInstance = new SoloFrMgr();
        }
        return mInstance;
    }

    /**
     * The start methods share one pattern: drop any stale pending frame, send the task command,
     * and update currTask only when the service returns 0. The service's return code is passed
     * back to the caller.
     */
    public int startFaceDetect(){
        clearFrame();
        TaskParam taskParam = new TaskParam();
        taskParam.setTaskCmd(1);
        int ret = ClientConnection.getInstance().setFaceTask(taskParam);
        if(ret == 0){
            currTask = 1;
        }
        Log.i(TAG, "startFaceDetect: ret = " + ret);
        return ret;
    }

    /**
     * The mode is stored only if the service accepts the capture task.
     */
    public int startCapture(int mode){
        clearFrame();
        TaskParam taskParam = new TaskParam();
        taskParam.setTaskCmd(2);
        int ret = ClientConnection.getInstance().setFaceTask(taskParam);
        if(ret == 0) {
            mCaptureType = mode;
            currTask = 2;
        }
        DFLog.i(TAG, "startCapture: ret = " + ret);
        return ret;
    }

    public int startFaceRecog() {
        clearFrame();
        TaskParam taskParam = new TaskParam();
        taskParam.setTaskCmd(3);
        int ret = ClientConnection.getInstance().setFaceTask(taskParam);
        if(ret == 0){
            currTask = 3;
        }
        DFLog.i(TAG, "startFaceRecog: ret = " + ret);
        return ret;
    }

    public int startCertFaceCompare() {
        clearFrame();

        TaskParam taskParam = new TaskParam();
        taskParam.setTaskCmd(4);
        int ret = ClientConnection.getInstance().setFaceTask(taskParam);
        if(ret == 0){
            currTask = 4;
        }
        DFLog.i(TAG, "startCertFaceCompare: ret = " + ret);
        return ret;
    }

    public int startCertRead() {
        clearFrame();
        TaskParam taskParam = new TaskParam();
        taskParam.setTaskCmd(5);
        int ret = ClientConnection.getInstance().setFaceTask(taskParam);
        if(ret == 0){
            currTask = 5;
        }
        DFLog.i(TAG, "startCertRead: ret = " + ret);
        return ret;
    }

    /**
     * Sends command 0 and resets currTask and mCaptureType whatever the service returns.
     */
    public int stopTask(){
        TaskParam taskParam = new TaskParam();
        taskParam.setTaskCmd(0);
        int ret = ClientConnection.getInstance().setFaceTask(taskParam);
        mCaptureType = 0;
        currTask = 0;
        DFLog.i(TAG, "stopTask ret = " + ret);
        return ret;
    }

    /**
     * Copies the thresholds into a local compare config; the method returns 0 in every case.
     */
    public int setFaceConfig(FaceConfig faceConfig){
        Recognition.FACE_COMPARE_CONFIG config = new Recognition.FACE_COMPARE_CONFIG();
        config.fLiveThreshold = faceConfig.getLiveThreshold();
        config.fQuality = faceConfig.getFaceScore();
        config.fSimilarity = faceConfig.getFaceSim();
        config.nEyeDistance = faceConfig.getEyeDistance();
        config.nFaceSelectType = faceConfig.getnFaceSelectType();

        return 0;
    }

    /**
     * Each list is filled by its sender and drained by its getter under one monitor. Card and
     * cert-face lists keep only the newest entry; the others keep at most 100, dropping the
     * oldest.
     */
    private List<CertFaceResultData> certFaceResultDatas = new ArrayList<>();
    private List<FaceIdentifyData> faceIdentifyData = new ArrayList<>();
    private List<Record> idCardInfoDatas = new ArrayList<>();
    private List<FaceLocationData> faceLocationDatas = new ArrayList<>();
    private List<FaceCaptureData> faceCaptureDatas = new ArrayList<>();
    private List<FaceInfoBase> faceInfoBaseList = new ArrayList<>();
    /**
     * Face id mapped to the epoch second it was last reported, guarded by lock1; entries expire
     * only when a later identify result runs the cleanup.
     */
    private HashMap<String, Integer> recogIntervalMap = new HashMap<>();

    /**
     * lock1 guards the interval map, lock2 card records, lock3 cert-face results, lock4 locations,
     * lock5 captures and lock6 the crop flag; faceIdentifyData is guarded by the list itself.
     */
    private final Object lock1 = new Object();
    private final Object lock2 = new Object();
    private final Object lock3 = new Object();
    private final Object lock4 = new Object();
    private final Object lock5 = new Object();
    private final Object lock6 = new Object();
    /**
     * Suppresses repeats of the same face id within the configured interval. With interval 5, id A
     * stored at t=100 is dropped at t=103 (3 is not above 5) but reported again at t=106 (6 > 5
     * removes the old entry). String.valueOf turns a null id into the key "null".
     */
    private void sendIdentifyResult(int rectID, String faceId, String thirdUuid, float sim){
        FaceConfig faceConfig = FaceSdk.get().getFaceConfig();
        if (faceConfig != null && faceConfig.getRecogInterval() > 0) {
            int interval = faceConfig.getRecogInterval();
            int passTime = (int) (System.currentTimeMillis() / 1000);
            synchronized (lock1) {
            Set<String> removeKeys = new HashSet<>();
            for (String faceId2 : recogIntervalMap.keySet()) {
                int intervalTime = recogIntervalMap.get(faceId2);
                if (passTime - intervalTime > interval) {
                    removeKeys.add(faceId2);
                }
            }
            for (String key : removeKeys) {
                recogIntervalMap.remove(key);
            }
            if (recogIntervalMap.containsKey(String.valueOf(faceId))) {
                return;
            }
            recogIntervalMap.put(String.valueOf(faceId), passTime);
            }
        }
        FaceIdentifyData data = new FaceIdentifyData();
        data.setFaceId(faceId);
        data.setThirdUuid(thirdUuid);
        data.setSim(sim);
        // Waits in 10 ms steps for a running crop to finish, giving up after 51 sleeps (about half
        // a second); an interrupt is only printed and the wait goes on.
        if (faceConfig != null && faceConfig.isRecogCapture()) {
            int times = 0;
            while(isCropPic){
                try {
                    Thread.sleep(10);
                    times++;
                    if(times > 50){
                        Log.i(TAG, "sendIdentifyResult: bitmaps timeout ");
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The crop is taken only when rectID indexes into bitmaps, which has 30 slots.
            if(bitmaps != null && bitmaps.length > rectID){
                data.setCapBitmap(bitmaps[rectID]);
            }
        }

        synchronized (faceIdentifyData) {
            faceIdentifyData.add(data);
            if(faceIdentifyData.size() > 100){
                faceIdentifyData.remove(0);
            }
        }
        sendSmartInfoEvent(0);
    }

    /**
     * Publishes an unmatched face only when stranger alarms are enabled. A sim of -1 with a null
     * face id marks a stranger, and no interval filtering applies.
     */
    private void sendStrangeResult(int rectId){
        FaceConfig faceConfig = FaceSdk.get().getFaceConfig();
        boolean isAlarmStrange = faceConfig != null && faceConfig.isAlarmStrange();
        if (!isAlarmStrange) {
            return;
        }
        FaceIdentifyData data = new FaceIdentifyData();
        int times = 0;
        while(isCropPic){
            try {
                Thread.sleep(10);
                times++;
                if(times > 50){
                    Log.i(TAG, "sendStrangeResult: bitmaps timeout ");
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (bitmaps != null && bitmaps.length > rectId){
            data.setCapBitmap(bitmaps[rectId]);
        }
        data.setSim(-1F);
        data.setFaceId(null);

        synchronized (faceIdentifyData) {
            faceIdentifyData.add(data);
            if(faceIdentifyData.size() > 100){
                faceIdentifyData.remove(0);
            }
        }
        sendSmartInfoEvent(0);
    }

    /**
     * Only the newest card record is kept; event 4 is posted while lock2 is held.
     */
    private void sendIDCardInfo(Record record){
        synchronized (lock2) {
            idCardInfoDatas.add(record);
            if(idCardInfoDatas.size() > 1){
                idCardInfoDatas.remove(0);
            }
            sendSmartInfoEvent(4);
        }
    }

    /**
     * Attaches the card record from the last command 2 and the crop for rectId, keeps only the
     * newest result, and posts event 3 while lock3 is held.
     */
    private void sendCertFaceResult(int rectId, float sim, int errCode) {
        synchronized (lock3) {
            CertFaceResultData certFaceResultData = new CertFaceResultData();
            certFaceResultData.setSim(sim);
            certFaceResultData.setErrCode(errCode);
            certFaceResultData.setmRecord(mRecord);
            if(bitmaps != null && bitmaps.length > rectId){
                DFLog.i(TAG, "sendIdentifyResult: add capture bmp.");
                certFaceResultData.setCapBitmap(bitmaps[rectId]);
            }
            certFaceResultDatas.add(certFaceResultData);
            if(certFaceResultDatas.size() > 1){
                certFaceResultDatas.remove(0);
            }
            sendSmartInfoEvent(3);
        }
    }

    /**
     * Builds one FaceRectF per face, with the face index as its id, the ten landmark coordinates,
     * and a mirrored copy from MirrorUtil. All rectangles go into one location entry, then event 1
     * is posted.
     */
    private void sendFaceLocationResult(FACE_RECT_KEYLANDMARK_DATA face_rect_keylandmark_data) {
        synchronized (lock4) {
            FaceLocationData faceLocationData = new FaceLocationData();
            FaceRectF[] faceRectFS = new FaceRectF[face_rect_keylandmark_data.nFaceTargetNum];
            for (int i = 0; i < face_rect_keylandmark_data.nFaceTargetNum; i++) {
                faceLocationData = new FaceLocationData();
                FaceRectF faceRectF = new FaceRectF(i, face_rect_keylandmark_data.fXLeftFR[i],
                        face_rect_keylandmark_data.fYTopFR[i], face_rect_keylandmark_data.fWidthFR[i],
                        face_rect_keylandmark_data.fHeightFR[i]);

                faceRectF.setFeaturePoint(face_rect_keylandmark_data.fLeftEyeX[i], face_rect_keylandmark_data.fLeftEyeY[i], face_rect_keylandmark_data.fRightEyeX[i],
                        face_rect_keylandmark_data.fRightEyeY[i],
                        face_rect_keylandmark_data.fNoseTipX[i], face_rect_keylandmark_data.fNoseTipY[i],
                        face_rect_keylandmark_data.fLeftMouseX[i], face_rect_keylandmark_data.fLeftMouseY[i],
                        face_rect_keylandmark_data.fRightMouseX[i], face_rect_keylandmark_data.fRightMouseY[i]);
                faceRectFS[i] = MirrorUtil.getRectFMirror(faceRectF);
            }
            faceLocationData.setFaceRectFS(faceRectFS);
            faceLocationDatas.add(faceLocationData);
            if (faceLocationDatas.size() > 100) {
                faceLocationDatas.remove(0);
            }
            sendSmartInfoEvent(1);
        }
    }

    /**
     * Adds a capture entry for each non-null bitmap among the first faceNum slots; event 2 is
     * posted even when none were added.
     */
    private void sendFaceCapResult(Bitmap[] bmp, int faceNum) {
        synchronized (lock5) {
            for (int i = 0; i < faceNum; i++) {
                if(bmp[i] == null){
                    continue;
                }
                FaceCaptureData faceCaptureData = new FaceCaptureData();
                faceCaptureData.setBmpPic(bmp[i]);
                faceCaptureData.setHeight(bmp[i].getHeight());
                faceCaptureData.setWidth(bmp[i].getWidth());
                faceCaptureDatas.add(faceCaptureData);
                if (faceCaptureDatas.size() > 100) {
                    faceCaptureDatas.remove(0);
                }
            }
            sendSmartInfoEvent(2);
        }
    }

    /**
     * Event codes: 0 identify or stranger, 1 location, 2 capture, 3 cert-face, 4 card. Each is
     * posted to EventBus and then to the callback, on the caller's thread.
     */
    private void sendSmartInfoEvent(int event){
        EventBus.getDefault().post(new SmartDataEvent(event));
        if(smartDataMsg != null){
            smartDataMsg.onSmartDataMsg(event);
        }
        DFLog.i(TAG, "sendSmartInfoEvent:smartType = " + event + ", smartDataMsg = " + smartDataMsg);
    }


    /**
     * The getters return everything queued and clear it, so each result goes to only one caller;
     * an empty array means nothing new.
     */
    public FaceIdentifyData[] getFaceIdentifyData(){
        synchronized (faceIdentifyData){
            FaceIdentifyData[] arryfaceIdentify = new FaceIdentifyData[0];
            arryfaceIdentify = faceIdentifyData.toArray(arryfaceIdentify);
            faceIdentifyData.clear();
            return arryfaceIdentify;
        }
    }

    public Record[] getIDCardInfo(){
        synchronized (lock2){
            Record[] arrayIdCard = new Record[0];
            arrayIdCard = idCardInfoDatas.toArray(arrayIdCard);
            idCardInfoDatas.clear();
            return arrayIdCard;
        }
    }

    public CertFaceResultData[] getCertFaceResultDatas(){
        synchronized (lock3){
            CertFaceResultData[] arrayCertFaceResult = new CertFaceResultData[0];
            arrayCertFaceResult = certFaceResultDatas.toArray(arrayCertFaceResult);
            certFaceResultDatas.clear();
            return arrayCertFaceResult;
        }
    }

    public FaceLocationData[] getFaceLocationData(){
        synchronized (lock4){
            FaceLocationData[] arrayFaceLocationData = new FaceLocationData[0];
            arrayFaceLocationData = faceLocationDatas.toArray(arrayFaceLocationData);
            faceLocationDatas.clear();
            return arrayFaceLocationData;
        }

    }

    public FaceCaptureData[] getFaceCaptureData(){
        synchronized (lock5){
            FaceCaptureData[] arrayFaceCaptureData = new FaceCaptureData[0];
            arrayFaceCaptureData = faceCaptureDatas.toArray(arrayFaceCaptureData);
            faceCaptureDatas.clear();
            return arrayFaceCaptureData;
        }
    }

    /**
     * A frame offered while one is pending is dropped. Dimensions are fixed at 1920x1080, so
     * nv21ToBitmap expects an NV21 buffer of 1920*1080*3/2 = 3,110,400 bytes. The method returns 0
     * in every case.
     */
    public int setFrameData(byte[] frameData) {
        if(frameDataReady == null) {
            FrameData data = new FrameData();
            data.setYuvData(frameData);
            data.setDataWidth(1920);
            data.setDataHeight(1080);
            data.setRotation(0);
            frameDataReady = data;
            Log.i(TAG, "setFrameData: frameDataReady = " + frameDataReady);
        }
        return 0;
    }


    /**
     * Unregisters the listener before shutting the executor down; commands already queued may
     * still run. The singleton reference is cleared under the class monitor used by getInstance.
     */
    public void destroy(){
        DFLog.i(TAG, "destroy: enter");
        ClientConnection.getInstance().setSoloDataListener(null);
        dataExecutor.shutdown();
        rs = null;
        yuvToRgbIntrinsic = null;
        synchronized (SoloFrMgr.class){
            mInstance = null;
        }
    }

    /**
     * The input and output allocations are created on the first call and reused. They are sized
     * from that call's buffer length and dimensions: for 1920x1080 the input holds 3,110,400 bytes
     * and the output a 1920x1080 RGBA grid. Each call returns a new ARGB_8888 bitmap.
     */
    private synchronized Bitmap nv21ToBitmap(byte[] nv21, int width, int height){
        if(yuvType == null || rgbaType == null || in == null || out == null){
            yuvType = new Type.Builder(rs, Element.U8(rs)).setX(nv21.length);
            in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);
            rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height);
            out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);
        }

        in.copyFrom(nv21);
        yuvToRgbIntrinsic.setInput(in);
        yuvToRgbIntrinsic.forEach(out);
        Bitmap bmpout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.copyTo(bmpout);
        return bmpout;
    }

    /**
     * Returns 1246 when there are no faces or no source bitmap, and 0 otherwise, including when
     * another crop is already running and this one is skipped. The check and set of isCropPic
     * share lock6 so two crops cannot both start.
     */
    private int cropCaptureResult(Bitmap srcBitmap, FACE_RECT_KEYLANDMARK_DATA face_rect_keylandmark_data) {
        int lengthRet = face_rect_keylandmark_data.nFaceTargetNum;
        if (lengthRet <= 0) {
            Log.i(TAG,"face detect failed,DEV_ERR_1244");
            return 1246;
        }
        if(srcBitmap == null){
            DFLog.i(TAG, "frameData is null.");
            return 1246;
        }
        synchronized (lock6) {
            if(isCropPic){
                Log.i(TAG, "cropCaptureResult isCropPic.");
                return 0;
            }
            isCropPic = true;
        }
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        for (int i = 0; i < lengthRet; i++) {
            // Face boxes are fractions of the image size; the crop is centred on the box and twice
            // its size. At width 1920, left 0.4 and width 0.1 give rectX = 768 - 96 = 672 and
            // rectWith = 384, covering 672 to 1056 around the box 768 to 960.
            int rectX = (int) (face_rect_keylandmark_data.fXLeftFR[i] * width - (face_rect_keylandmark_data.fWidthFR[i])
                            * 0.5 * width), rectY = (int) (face_rect_keylandmark_data.fYTopFR[i] * height - (face_rect_keylandmark_data.fHeightFR[i])
                            * 0.5 * height), rectWith = (int) (face_rect_keylandmark_data.fWidthFR[i] * 2 * width), rectHeight =
                            (int) (face_rect_keylandmark_data.fHeightFR[i] * 2 * height);
            // Clamping keeps the region inside the bitmap, which Bitmap.createBitmap requires:
            // left 0.02 and width 0.1 at 1920 give rectX = 38.4 - 96 → -57, which becomes 0.
            if (rectX < 0) {
                rectX = 0;
            }
            if (rectY < 0) {
                rectY = 0;
            }
            if (rectWith > width) {
                rectWith = width;
            }
            if (rectHeight > height) {
                rectHeight = height;
            }
            if (rectX + rectWith > width) {
                rectWith = width - rectX;
            }
            if (rectY + rectHeight > height) {
                rectHeight = height - rectY;
            }

            // Each crop is mirrored and stored at its face index, the same index the senders use
            // as rect id.
            bitmaps[i] = YuvUtil.mirrorConvert(Bitmap.createBitmap(srcBitmap, rectX, rectY, rectWith, rectHeight));
        }

        // Clearing the flag releases identify and stranger results waiting to read the crops.
        isCropPic = false;
        return 0;
    }
}
