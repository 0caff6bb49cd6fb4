/*
 * Wraps face detection, recognition, capture, ID-card comparison, face-library management and
 * camera preview behind one shared instance. Each call is routed to one of two back ends, chosen
 * once by getSupport: SoloFrMgr when it yields 1 and HiBoardMgr when it yields 2. init must run
 * first, because nearly every public method returns an error code or null while mContext is null.
 * init binds the remote service through ClientConnection and starts the chosen back end. When
 * ClientConnection is not yet connected, several control and library methods queue a
 * ThreadPoolUtil task that waits for the connection, and return 0 at once. Starting a preview
 * opens a front camera or a HikPreview stream and also starts a backlight-polling thread, which
 * stopPreview and destroy tell to end.
 */
package com.hikvision.smarteyes.smartdev;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrovo.devsetting.AutoBackLightConfig;
import com.hikvision.dmb.capability.InfoCapabilityApi;
import com.hikvision.dmb.display.InfoDisplayApi;
import com.hikvision.smarteyes.certface.Record;
import com.hikvision.smarteyes.facelib.FaceBuildBean;
import com.hikvision.smarteyes.facelib.PfdInfo;
import com.hikvision.smarteyes.smartdev.android.SoloFrMgr;
import com.hikvision.smarteyes.smartdev.data.CertFaceResultData;
import com.hikvision.smarteyes.smartdev.data.FaceCaptureData;
import com.hikvision.smarteyes.smartdev.data.FaceConfig;
import com.hikvision.smarteyes.smartdev.data.FaceIdentifyData;
import com.hikvision.smarteyes.smartdev.data.FaceLocationData;
import com.hikvision.smarteyes.smartdev.data.SdkConfig;
import com.hikvision.smarteyes.smartdev.data.SmartVersionInfo;
import com.hikvision.smarteyes.smartdev.smartboard.manager.HiBoardMgr;
import com.hikvision.smarteyes.smartdev.smartboard.stream.HikPlayer;
import com.hikvision.smarteyes.smartdev.smartboard.stream.HikPreview;
import com.hikvision.smarteyes.smartdev.smartboard.stream.SdkFlowFetch;
import com.hikvision.smarteyes.utils.ExcelUtil;
import com.hikvision.smarteyes.utils.FileUtils;
import com.hikvision.smarteyes.utils.SPUtils;
import com.hikvision.smarteyes.utils.ThreadPoolUtil;
import com.hikvision.smarteyes.utils.log.DFLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FaceSdk {
    private static final String TAG = "FaceSdk";
    /**
     * Shared instance, created lazily by get and reset to null by destroy, so a later get builds a
     * fresh object that needs init again.
     */
    private static FaceSdk instances = null;
    /**
     * Application context kept from init; null means not initialised, and destroy sets it back to
     * null.
     */
    private Context mContext = null;
    /**
     * Non-null only while an Android camera preview is open; initAndroidCamera refuses to open a
     * second one, and stopPreview releases it.
     */
    private Camera mCamera = null;
    private Camera.PreviewCallback callback = null;
    private HikPreview preview;
    /**
     * Cached back-end type from getSupport; 0 means it has not been worked out yet, so the
     * capability queries run again.
     */
    private int capType=0;
    private int[] support = null;
    private boolean isBuildModel = false;
    private SPUtils spUtils;
    private SdkConfig sdkConfig;
    /**
     * Last applied or loaded face config. setFaceConfig clears it, and it is set again on a
     * successful remote apply or by getFaceConfig.
     */
    private FaceConfig faceConfigParam=null;
    /**
     * Volatile because the polling thread reads it while preview calls on other threads write it.
     */
    private volatile boolean isAutoLight = false;
    /**
     * The current backlight-polling thread; an older thread leaves its loop once this no longer
     * points at it.
     */
    private volatile Thread autoLightThread = null;
    HikPlayer hikPlayer;

    /**
     * Uses the class lock, the same lock destroy takes when it clears the instance, so creation
     * and reset cannot interleave.
     */
    public static synchronized FaceSdk get() {
        if (null == instances) {
            instances = new FaceSdk();
        }
        return instances;
    }

    /**
     * Returns 1000 for a null context. A repeat call after a successful init returns 0 without
     * binding again. A failed bind is only logged. startDev then blocks the caller until a back
     * end has been started.
     */
    public int init(Context context) {
        if (null == context) {
            return 1000;
        }

        if (null != mContext) {
            DFLog.i(TAG, "FaceSdk: init already.");
            return 0;
        }
        // The instance is static, so it keeps the application context rather than an Activity,
        // which it would otherwise outlive.
        mContext = context.getApplicationContext();

        int ret = ClientConnection.getInstance().bindRemoteService(mContext);
        if (0 != ret) {
            DFLog.i(TAG, "startDev:bindRemoteService failed err = "+ret);
        }

        DFLog.init();
        DFLog.i(TAG, "FaceSdk: init.");
        spUtils=new SPUtils(context);
        startDev();
        DFLog.i(TAG, "FaceSdk: done.");
        return 0;
    }

    /**
     * Picks the back end from two capability strings. A positive face-board value gives 2; a
     * positive Android value, checked second, overrides that with 1. If neither is positive the
     * default is 1. Example: both report "1", so the result is 1. A non-numeric string makes
     * Integer.parseInt throw before capType is stored, so the next call queries again.
     */
    private int getSupport(){
        if (0 != capType){
            return capType;
        }
        int type=0;
        String hiboard = InfoCapabilityApi.isSupportHisiFace();
        if (hiboard != null && !hiboard.equals("null")) {
            if(Integer.parseInt(hiboard)>0){
                type=2;
            }
        }
        String android = InfoCapabilityApi.isSupportAndroidFace();
        if (android != null && !android.equals("null")) {
            if(Integer.parseInt(android)>0){
                type=1;
            }
        }

        if (0==type){
            DFLog.i(TAG, "getSupport: get failed,init default.");
            type=1;
        }
        capType=type;
        return type;
    }

    /**
     * Retries every 50 ms until a back end type is known, then initialises that manager once. If
     * getSupport throws, type is treated as 0 and the loop tries again. If the manager's init
     * throws, the loop stops without a retry. The 50 ms sleep also runs after a successful pass,
     * and the method always returns 0.
     */
    private int startDev(){
        int ret = -1;
        while (0 != ret) {
            int type;
            try {
                type = getSupport();
            } catch (Exception e) {
                e.printStackTrace();
                type = 0;
            }
            if (type > 0) {
                try {
                    // Repeated getSupport calls here return the cached capType and do not query
                    // again.
                    if(getSupport() == 1){
                        SoloFrMgr.getInstance().init(mContext);
                    }else if(getSupport() == 2){
                        HiBoardMgr.getInstances(mContext);
                    }
                } catch (Exception e) {
                    // a failed manager initialization is not retried
                    e.printStackTrace();
                    ret = 0;
                    break;
                }
                ret = 0;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Registers the data callback with the active back end; returns 1015 before init and 0
     * otherwise.
     */
    public int setSmartDataMsgCb(ISmartDataMsg cb){

        if (null == mContext){
            return 1015;
        }
        if(getSupport() == 1){
            SoloFrMgr.getInstance().setSmartDataMsg(cb);
        }else if(getSupport() == 2){
            HiBoardMgr.getInstances(mContext).setSmartDataMsg(cb);
        }
        return 0;
    }

    /**
     * Same routing as setSmartDataMsgCb, for model-building callbacks.
     */
    public int setBuildModelMsgCb(IBuildModelMsg cb){

        if (null == mContext){
            return 1015;
        }
        if(getSupport() == 1){
            SoloFrMgr.getInstance().setBuildModelMsg(cb);
        }else if(getSupport() == 2){
            HiBoardMgr.getInstances(mContext).setBuildModelMsg(cb);
        }
        return 0;
    }

    /**
     * ID-card records exist only on the Android back end; the face-board back end gets null.
     */
    public Record[] getIDCardInfo(){
        if (null == mContext){
            return null;
        }
        if(getSupport() == 1){
            return SoloFrMgr.getInstance().getIDCardInfo();
        }
        return null;
    }

    /**
     * Checks the list before the context, so a null or empty list gives 1000 even before init.
     */
    private int addCloudFaceUuid(List<String> faceUuidList){
        if (faceUuidList == null || faceUuidList.isEmpty()) {
            return 1000;
        }
        if (null == mContext){
            return 1015;
        }
        int ret= ClientConnection.getInstance().addCloudFaceList(faceUuidList);
        DFLog.i(TAG, "addCloudFaceUuid: ret = " + ret);
        return ret;
    }

    /**
     * Checks the context before the list (1015, then 1000). When connected, it returns the remote
     * build result directly. Otherwise it queues the build and returns 0, and the real result
     * appears only in the log. The queued task uses the caller's list object, not a copy.
     */
    public int faceBuild(List<FaceBuildBean> faceBuildBeans_){
        if(null == mContext){
            return 1015;
        }
        if (faceBuildBeans_ == null || faceBuildBeans_.isEmpty()) {
            return 1000;
        }

        final List<FaceBuildBean> list=faceBuildBeans_;
        if (!ClientConnection.getInstance().isConnected()){
            ThreadPoolUtil.getInstance().exe(new Runnable() {
                @Override
                public void run() {
                    // Re-checks the connection in a loop with no pause between checks, and runs
                    // the build only once it reports connected.
                    while (!ClientConnection.getInstance().isConnected()) {}
                    int ret= ClientConnection.getInstance().remoteFaceBuildModel(list);
                    DFLog.i(TAG, "thread.faceBuild: ret = " + ret);
                }
            });
        }else{
            int ret= ClientConnection.getInstance().remoteFaceBuildModel(list);
            DFLog.i(TAG, "faceBuild: ret = " + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Returns null both before init and while disconnected, so a null result does not tell those
     * cases apart from a missing result.
     */
    public List<FaceBuildBean> getFaceBuildResult(){
        if(null == mContext){
            return null;
        }

        if (!ClientConnection.getInstance().isConnected()) {
            return null;
        } else {
            List<FaceBuildBean> list= ClientConnection.getInstance().GetFaceBuildResult();
            return list;
        }

    }

    /**
     * Null while disconnected; faceLibExport treats that the same as an empty library and returns
     * 1124.
     */
    public List<String> getAllFaceUuid(){
        if(null == mContext){
            return null;
        }

        if (!ClientConnection.getInstance().isConnected()) {
            return null;
        } else {
            List<String> uuidList = ClientConnection.getInstance().GetAllCloudFace();
            return uuidList;
        }

    }


    /**
     * The UUID is passed through without a null or empty check. The delete is queued and 0
     * returned when not connected; otherwise the remote code is returned.
     */
    public int deleteFace(final String faceUuid){
        if (null == mContext) {
            return 1015;
        }
        if (!ClientConnection.getInstance().isConnected()) {
            ThreadPoolUtil.getInstance().exe(new Runnable() {
                @Override
                public void run() {
                    while (!ClientConnection.getInstance().isConnected()) {}
                    int ret = ClientConnection.getInstance().DelCloudFaceData(faceUuid);
                    DFLog.i(TAG, "thread.deleteFace: ret = " + ret);
                }
            });
        } else {
            int ret = ClientConnection.getInstance().DelCloudFaceData(faceUuid);
            DFLog.i(TAG, "deleteFace: ret = " + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Same connected or queued split as deleteFace, applied to the whole library.
     */
    public int deleteAllFace(){
        if (null == mContext) {
            return 1015;
        }
        if (!ClientConnection.getInstance().isConnected()) {
            ThreadPoolUtil.getInstance().exe(new Runnable() {
                @Override
                public void run() {
                    while (!ClientConnection.getInstance().isConnected()) {}
                    int ret = ClientConnection.getInstance().DelAllFaceData();
                    DFLog.i(TAG, "thread.deleteAllFace: ret = " + ret);
                }
            });
        } else {
            int ret = ClientConnection.getInstance().DelAllFaceData();
            DFLog.i(TAG, "deleteAllFace: ret = " + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Fetches the face record with the same second argument as getFaceJpgPic and decodes its
     * picture bytes with BitmapFactory. It returns null when disconnected, when the record or
     * picture is missing, or when the bytes cannot be decoded.
     */
    public Bitmap getFacePic(String faceUuid){
        if (null == mContext) {
            return null;
        }
        if (null==faceUuid || faceUuid.isEmpty()){
            Log.i(TAG, "getFacePic: faceUuid is empty.");
            return null;
        }
        if (!ClientConnection.getInstance().isConnected()) {
            return null;
        } else {
            PfdInfo faceInfo = ClientConnection.getInstance().
                    GetCloudFaceData(faceUuid, 2);
            Bitmap bitmap=null;
            if (null!=faceInfo && null!=faceInfo.getPicData()){
                byte[] facePic=faceInfo.getPicData();
                bitmap=BitmapFactory.decodeByteArray(facePic,0,facePic.length);
            }
            Log.i(TAG, "getCloudFaceLib: pfdFaceInfo = " + faceInfo);
           return bitmap;
        }
    }

    /**
     * Same fetch as getFacePic but with 4 as the second argument. There is no connection check, so
     * the call goes straight to ClientConnection.
     */
    private PfdInfo getFaceData(String faceUuid){
        if (null == mContext) {
            return null;
        }
        PfdInfo faceInfo = ClientConnection.getInstance().
                GetCloudFaceData(faceUuid, 4);
        Log.i(TAG, "getCloudFaceLib: pfdFaceInfo = " + faceInfo);
        return faceInfo;
    }

    /**
     * type must be 1 or 2; 0 or 3, for example, returns 1000. Before starting, it reads the
     * current capture data through getFaceCaptureDatas and discards it. When disconnected, the
     * start is queued and 0 returned.
     */
    public int startFaceCapture(final int type){
        if (null == mContext){
            return 1015;
        }
        if(getSupport() == 0){
            return 1009;
        }

        if (type<1 || type >2){
            return 1000;
        }
        getFaceCaptureDatas();
        if (!ClientConnection.getInstance().isConnected()) {
            ThreadPoolUtil.getInstance().exe(new Runnable() {
                @Override
                public void run() {
                    while (!ClientConnection.getInstance().isConnected()) {}
                    int ret=0;
                    if(getSupport() == 1){
                        ret = SoloFrMgr.getInstance().startCapture(type);
                    }else if(getSupport() == 2){
                        ret = HiBoardMgr.getInstances(mContext).startFaceCapture(type);
                    }

                    DFLog.i(TAG, "thread.startFaceCapture: ret = " + ret);
                }
            });
        } else {
            int ret=0;
            if(getSupport() == 1){
                ret = SoloFrMgr.getInstance().startCapture(type);
            }else if(getSupport() == 2){
                ret = HiBoardMgr.getInstances(mContext).startFaceCapture(type);
            }
            DFLog.i(TAG, "startFaceCapture: ret = " + ret);
            return 0;
        }
        return 0;
    }

    /**
     * Reads the location data first, then stops the running task on the active back end. The
     * synchronous path returns the manager's code. destroy calls this before it clears mContext,
     * so the stop still reaches the back end.
     */
    public int stopFaceTask(){
        if (null == mContext){
            return 1015;
        }
        if(getSupport() == 0){
            return 1009;
        }

        getFaceLocationDatas();
        if (!ClientConnection.getInstance().isConnected()) {
            ThreadPoolUtil.getInstance().exe(new Runnable() {
                @Override
                public void run() {
                    while (!ClientConnection.getInstance().isConnected()) {}
                    int ret=0;
                    if(getSupport() == 1){
                        ret = SoloFrMgr.getInstance().stopTask();
                    }else if(getSupport() == 2){
                        ret = HiBoardMgr.getInstances(mContext).stopFaceTask();
                    }

                    DFLog.i(TAG, "thread.stopFaceTask: ret = " + ret);
                }
            });
        } else {
            int ret=0;
            if(getSupport() == 1){
                ret = SoloFrMgr.getInstance().stopTask();
            }else if(getSupport() == 2){
                ret = HiBoardMgr.getInstances(mContext).stopFaceTask();
            }
            DFLog.i(TAG, "stopFaceTask: ret = " + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Same connected or queued split as startFaceCapture, with no type argument; the synchronous
     * path returns the manager's code.
     */
    public int startFaceDetect(){
        if (null == mContext){
            return 1015;
        }
        getFaceLocationDatas();
        if (!ClientConnection.getInstance().isConnected()) {
            ThreadPoolUtil.getInstance().exe(new Runnable() {
                @Override
                public void run() {
                    while (!ClientConnection.getInstance().isConnected()) {}
                    int ret=0;
                    if(getSupport() == 1){
                        ret = SoloFrMgr.getInstance().startFaceDetect();
                    }else if(getSupport() == 2){
                        ret = HiBoardMgr.getInstances(mContext).startFaceDetect();
                    }
                    DFLog.i(TAG, "thread.startFaceDetect: ret = " + ret);
                }
            });
        } else {
            int ret=0;
            if(getSupport() == 1){
                ret = SoloFrMgr.getInstance().startFaceDetect();
            }else if(getSupport() == 2){
                ret = HiBoardMgr.getInstances(mContext).startFaceDetect();
            }
            DFLog.i(TAG, "startFaceDetect: ret = " + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Starts recognition on whichever back end getSupport selects; queued with a 0 return when
     * disconnected.
     */
    public int startFaceRecog(){
        if (null == mContext){
            return 1015;
        }
        if (!ClientConnection.getInstance().isConnected()) {
            ThreadPoolUtil.getInstance().exe(new Runnable() {
                @Override
                public void run() {
                    while (!ClientConnection.getInstance().isConnected()) {}
                    int ret=0;
                    if(getSupport() == 1){
                        ret = SoloFrMgr.getInstance().startFaceRecog();
                    }else if(getSupport() == 2){
                        ret = HiBoardMgr.getInstances(mContext).startFaceRecog();
                    }
                    DFLog.i(TAG, "thread.startFaceRecog: ret = " + ret);
                }
            });
        } else {
            int ret=0;
            if(getSupport() == 1){
                ret = SoloFrMgr.getInstance().startFaceRecog();
            }else if(getSupport() == 2){
                ret = HiBoardMgr.getInstances(mContext).startFaceRecog();
            }
            DFLog.i(TAG, "startFaceRecog: ret = " + ret);
            return ret;
        }

        return 0;
    }


    /**
     * Runs only when isSupportIdentityCard returns exactly "1"; any other value, null included,
     * gives 1206. Only the Android back end starts a comparison, so on the face-board back end the
     * result stays 1206.
     */
    public int startFaceCertCompare(){
        if (null == mContext){
            return 1015;
        }
        boolean supportTerminal = "1".equals(InfoCapabilityApi.isSupportIdentityCard())?true:false;
        if(!supportTerminal){
            return 1206;
        }
        if (!ClientConnection.getInstance().isConnected()) {
            ThreadPoolUtil.getInstance().exe(new Runnable() {
                @Override
                public void run() {
                    while (!ClientConnection.getInstance().isConnected()) {}
                    int ret=1206;
                    if(getSupport() == 1){
                         ret = SoloFrMgr.getInstance().startCertFaceCompare();
                    }
                    DFLog.i(TAG, "thread.startFaceRecog: ret = " + ret);
                }
            });
        } else {
            int ret=1206;
            if(getSupport() == 1){
                ret = SoloFrMgr.getInstance().startCertFaceCompare();
            }
            DFLog.i(TAG, "startFaceRecog: ret = " + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Same terminal check and back-end restriction as startFaceCertCompare, starting an ID-card
     * read instead.
     */
    public int startCertRead(){
        if (null == mContext){
            return 1015;
        }
        boolean supportTerminal="1".equals( InfoCapabilityApi.isSupportIdentityCard())?true:false;
        if(!supportTerminal){
            return 1206;
        }
        if (!ClientConnection.getInstance().isConnected()) {
            ThreadPoolUtil.getInstance().exe(new Runnable() {
                @Override
                public void run() {
                    while (!ClientConnection.getInstance().isConnected()) {}

                    int ret=1206;
                    if(getSupport() == 1){
                        ret = SoloFrMgr.getInstance().startCertRead();
                    }
                    DFLog.i(TAG, "threrad.startFaceRecog: ret = " + ret);
                }
            });
        } else {
            int ret=1206;
            if(getSupport() == 1){
                ret = SoloFrMgr.getInstance().startCertRead();
            }
            DFLog.i(TAG, "startFaceRecog: ret = " + ret);
            return ret;
        }

        return 0;

    }

    /**
     * Reads <filePath>/smartFaceLib/faceInfo.xls. Each row needs both faceUuid and facePicPath;
     * rows missing either are skipped. Example: filePath "/mnt/usb" with a row "a1", "a1.jpg"
     * builds picture path "/mnt/usb/smartFaceLib/facePic/a1.jpg". It returns 1135 when the sheet
     * or the list of complete rows is empty, and otherwise faceBuild's result, which is 0 when the
     * build was queued.
     */
    public int faceLibImport(String filePath){
        DFLog.i(TAG, "faceLibImport enter.folder = "+filePath);
        if (null==mContext){
            return 1015;
        }

        if (null==filePath || filePath.isEmpty()){
            return 1000;
        }

        File faceLibExportFile = new File(filePath + File.separator +
                "smartFaceLib", "faceInfo.xls");

        List<ContentValues> usbList = ExcelUtil.getExcelData(faceLibExportFile);
        if (usbList==null || usbList.isEmpty()){
            DFLog.i(TAG, "faceLibImport usbList is empty.");
            return 1135;
        }
        String facePicFolder=filePath+File.separator+
                "smartFaceLib"+
                File.separator+
                "facePic";

        List<FaceBuildBean> buildBeanList=new ArrayList<>();

        for (int i=0;i < usbList.size();i++){
            ContentValues values=usbList.get(i);
            String faceUuid=values.getAsString("faceUuid");
            String faceFileName=values.getAsString("facePicPath");
            if (null!=faceUuid && null!=faceFileName){
                FaceBuildBean buildBean=new FaceBuildBean();
                buildBean.setFaceUuid(faceUuid);
                String facePicPath=facePicFolder+File.separator+faceFileName;
                buildBean.setPicPath(facePicPath);
                buildBeanList.add(buildBean);
            }
        }
        if(buildBeanList.isEmpty()){
            DFLog.i(TAG, "faceLibImport buildBeanList is empty.");
            return 1135;
        }
        int ret=faceBuild(buildBeanList);
        DFLog.i(TAG, "faceLibImport: faceBuild ret = " + ret);
        return ret;
    }

    /**
     * Refuses with 1123 when <filePath>/smartFaceLib already exists as a directory, so an export
     * never writes into an earlier one. It creates that directory and facePic before fetching the
     * UUIDs, so a 1124 return leaves the empty directories in place. A nonzero writeExcelData
     * result is returned as is. After the pictures are saved, the method returns 1.
     */
    public int faceLibExport(String filePath){
        DFLog.i(TAG, "faceLibImport enter.");
        if (null==mContext){
            return 1015;
        }

        if (null==filePath || filePath.isEmpty()){
            return 1000;
        }
        File dirFile=new File(filePath, "smartFaceLib");
        if (dirFile.exists() && dirFile.isDirectory()){
            return 1123;

        }else{
            dirFile.mkdirs();
        }

        String facePicFolder=filePath+File.separator+
                "smartFaceLib"+
                File.separator+
                "facePic";
        File facePicFolderFile=new File(facePicFolder);
        facePicFolderFile.mkdirs();

        List<String> allFaceUuidList=getAllFaceUuid();
        if(allFaceUuidList == null || allFaceUuidList.isEmpty()){
            return 1124;
        }
        String[] titles=new String[]{"faceUuid",
                "facePicPath"};
        int ret=ExcelUtil.writeExcelData(filePath + File.separator +
                "smartFaceLib",
                "faceInfo.xls",
                titles,
                allFaceUuidList);
        if (ret!=0){
            return ret;
        }
        // Each face's picture is saved as facePic/<uuid>.jpg; UUIDs with no picture data get no
        // file.
        for (int i=0;i < allFaceUuidList.size();i++) {
            byte[] facePic=getFaceJpgPic(allFaceUuidList.get(i));
            if(null != facePic){
                String facePicPath=facePicFolder+File.separator+allFaceUuidList.get(i)+".jpg";
                FileUtils.saveByteFile(facePicPath,facePic);
            }
        }
        DFLog.i(TAG, "faceLibImport: faceBuild ret = " + ret);
        return 1;
    }

    /**
     * Writes a sheet containing only the two column titles, passing null as the data list, into a
     * new smartFaceLib directory. It needs a live connection (1207 otherwise) and follows the same
     * 1123 rule as faceLibExport.
     */
    public int faceLibExportTempLate(String filePath){
        DFLog.i(TAG, "faceLibImport enter.");
        if (null==mContext){
            return 1015;
        }
        if (!ClientConnection.getInstance().isConnected()){
            return 1207;
        }

        if (null==filePath || filePath.isEmpty()){
            return 1000;
        }
        File dirFile=new File(filePath, "smartFaceLib");
        if (dirFile.exists() && dirFile.isDirectory()){
            return 1123;

        }else{
            dirFile.mkdirs();
        }

        String facePicFolder=filePath+File.separator+
                "smartFaceLib"+
                File.separator+
                "facePic";
        File facePicFolderFile=new File(facePicFolder);
        facePicFolderFile.mkdirs();


        String[] titles=new String[]{"faceUuid",
                "facePicPath"};
        int ret=ExcelUtil.writeExcelData(filePath + File.separator +
                        "smartFaceLib",
                "faceInfo.xls",
                titles,
                null);
        DFLog.i(TAG, "faceLibImport: faceBuild ret = " + ret);
        return ret;
    }

    /**
     * Returns the active back end's identify results, or null before init.
     */
    public FaceIdentifyData[] getIdentifyResultDatas(){
        if (null==mContext){
            return null;
        }
        if(getSupport() == 2){
            return HiBoardMgr.getInstances(mContext).getFaceIdentifyData();
        }else if(getSupport() == 1){
            return SoloFrMgr.getInstance().getFaceIdentifyData();
        }

        return null;
    }

    /**
     * Comparison results exist only on the Android back end; type 2 gets null.
     */
    public CertFaceResultData[] getCertFaceResultDatas(){
        if (null==mContext){
            return null;
        }

        if(getSupport() == 1){
            return SoloFrMgr.getInstance().getCertFaceResultDatas();
        }

        return null;
    }

    /**
     * Dispatches to the active back end; startFaceCapture also calls it and ignores the result.
     */
    public FaceCaptureData[] getFaceCaptureDatas(){
        if (null==mContext){
            return null;
        }
        if(getSupport() == 2){
            return HiBoardMgr.getInstances(mContext).getFaceCaptureData();
        }else if(getSupport() == 1){
            return SoloFrMgr.getInstance().getFaceCaptureData();
        }

        return null;
    }

    /**
     * Dispatches to the active back end; stopFaceTask and startFaceDetect also call it and ignore
     * the result.
     */
    public FaceLocationData[] getFaceLocationDatas(){
        if (null==mContext){
            return null;
        }

        if (getSupport() == 2) {
            return HiBoardMgr.getInstances(mContext).getFaceLocationData();
        } else if (getSupport() == 1){
            return SoloFrMgr.getInstance().getFaceLocationData();
        }
        return null;
    }

    /**
     * Clears the cached config first, so a rejected or failed call leaves nothing cached and the
     * next getFaceConfig reloads from preferences. configCheck validates the config against the
     * back-end type. The config is cached and stored as JSON under "face_config_key" only after
     * the remote setFaceConfig returns 0. The method lock does not cover the queued task, which
     * applies and stores the config later while the call has already returned 0.
     */
    public synchronized int setFaceConfig(final FaceConfig faceConfig){
        faceConfigParam=null;
        if (null==mContext){
            return 1015;
        }
        if (null == faceConfig){
            return 1217;
        }

        int ret = faceConfig.configCheck(getSupport());
        if (0 != ret){
            return ret;
        }
        if (!ClientConnection.getInstance().isConnected()) {
            ThreadPoolUtil.getInstance().exe(new Runnable() {
                @Override
                public void run() {
                    while (!ClientConnection.getInstance().isConnected()) {}
                    int ret=0;
                    ret = ClientConnection.getInstance().setFaceConfig(faceConfig);
                    if (0 != ret) return;
                    FaceSdk.this.faceConfigParam=faceConfig;
                    Gson gson=new Gson();
                    String configStr=gson.toJson(faceConfig,new TypeToken<FaceConfig>(){}.getType());
                    spUtils.putValue("face_config_key",configStr);
                    DFLog.i(TAG, "thread.setFaceConfig: ret = " + ret);
                }
            });
        } else {
            ret = ClientConnection.getInstance().setFaceConfig(faceConfig);
            if (0 != ret) return ret;
            faceConfigParam=faceConfig;
            Gson gson=new Gson();
            String configStr=gson.toJson(faceConfig,new TypeToken<FaceConfig>(){}.getType());
            spUtils.putValue("face_config_key",configStr);
            return ret;
        }

        return 0;
    }

    /**
     * Returns the cached config when there is one. Otherwise it loads the JSON saved by
     * setFaceConfig, or falls back to the defaults: eye distance 0, face score 0.5, similarity
     * 0.8, liveness 0.0, decode type 1, select type 3 and no detect rectangle. The result is
     * cached. Gson yields null for an empty stored string, which also leads to the defaults; a
     * malformed string makes fromJson throw to the caller.
     */
    public FaceConfig getFaceConfig(){
        if (null==mContext){
            return null;
        }

        if (null!=faceConfigParam){
            return faceConfigParam;
        }

        getSupport();

        if (null!=spUtils){
            if (spUtils.contain("face_config_key")){
                String configStr=spUtils.getString("face_config_key");
                Gson gson=new Gson();
                FaceConfig config=gson.fromJson(configStr,new TypeToken<FaceConfig>(){}.getType());
                if (null==config){
                    config=new FaceConfig();
                    config.setEyeDistance(0);
                    config.setFaceScore(0.5F);
                    config.setFaceSim(0.8F);
                    config.setnDecType(1);
                    config.setLiveThreshold(0.0F);
                    config.setnFaceSelectType(3);
                    config.setDetectRect(null);
                }
                faceConfigParam=config;
                return config;
            }else{
                FaceConfig config=new FaceConfig();
                config.setEyeDistance(0);
                config.setFaceScore(0.5F);
                config.setFaceSim(0.8F);
                config.setLiveThreshold(0.0F);
                config.setnDecType(1);
                config.setnFaceSelectType(3);
                config.setDetectRect(null);

                faceConfigParam=config;
                return config;
            }
        }else{
            FaceConfig config=new FaceConfig();
            config.setEyeDistance(0);
            config.setFaceScore(0.5F);
            config.setFaceSim(0.8F);
            config.setLiveThreshold(0.0F);
            config.setnDecType(1);
            config.setnFaceSelectType(3);
            config.setDetectRect(null);

            faceConfigParam=config;
            return config;
        }

    }

    /**
     * Parses the version JSON read by FileUtils. It returns null unless parsing succeeds and
     * getSdkPw is non-null; only then is getSdkVersion returned, which may itself be null.
     */
    public String getSdkVersion(){
        if (null==mContext){
            return null;
        }

        String versionStr= FileUtils.readVersionInfo();
        if (null==versionStr){
            DFLog.i(TAG, "getSdkVersion: readVersionInfo is null.");
            return null;
        }
        Gson gson=new Gson();
        SmartVersionInfo versionInfo=gson.fromJson(versionStr,new TypeToken<SmartVersionInfo>(){}.getType());
        if (null==versionInfo || null==versionInfo.getSdkPw()){
            DFLog.i(TAG, "getSdkVersion: sdkpw is null.");
            return null;
        }
        return versionInfo.getSdkVersion();
    }

    /**
     * A null view returns 1000 before anything starts. Otherwise the backlight thread is started,
     * or replaced, before the back end is chosen, so it runs even when opening the camera then
     * fails.
     */
    public int startPreview(SurfaceView surfaceView){
        if (null==surfaceView){
            return 1000;
        }

        autoLightStart();
        DFLog.i(TAG, "startPrevie.surfaceView");
        if (getSupport()==1){
            return initAndroidCamera(surfaceView,null);
        }else if(getSupport()==2){
            return initHiboardPreview(surfaceView,null);
        }
        return 1206;
    }

    /**
     * TextureView twin of the SurfaceView overload; each passes exactly one non-null view to the
     * init helpers.
     */
    public int startPreview(TextureView textureView){
        if (null==textureView){
            return 1000;
        }
        autoLightStart();
        DFLog.i(TAG, "startPrevie.textureView");
        if (getSupport()==1){

            return initAndroidCamera(null,textureView);
        }else if(getSupport()==2){
            return initHiboardPreview(null,textureView);
        }
        return 1206;
    }

    /**
     * Ends the backlight loop first. On the Android path, the preview callback is removed before
     * stopping and releasing the camera, so no frame is passed to SoloFrMgr while it shuts down.
     * On the face-board path, it logs out of HiBoardMgr even when no preview was running.
     */
    public int stopPreview(){
        autoLigthStop();
        if (getSupport()==1){
            DFLog.i(TAG, "stopPreview.stop camera.");
            if (null!=mCamera){
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
                callback=null;
                mCamera=null;
            }

        }else if(getSupport()==2){
            DFLog.i(TAG, "stopPreview.stop preview.");
            if (null!=preview){
                preview.stopPreview();
                preview.release();
                preview=null;
            }
            HiBoardMgr.getInstances(mContext).loginOut();

        }else{
            DFLog.i(TAG, "stopPreview.stop error..");
            return 1206;
        }
        return 0;
    }

    /**
     * Order matters: the task and preview are stopped while mContext is still set, so their init
     * checks pass. The back end is destroyed and the service unbound next. Only then are the
     * context and the shared instance cleared, after which every call returns 1015 or null until a
     * new get and init.
     */
    public int destroy(){
        DFLog.i(TAG, "destroy: enter.");
        if (null!=spUtils){
            spUtils.release();
        }

        stopFaceTask();
        stopPreview();
        autoLigthStop();

        if(getSupport()==1){
            SoloFrMgr.getInstance().destroy();
        }else if(getSupport()==2){
            HiBoardMgr.getInstances(mContext).destroy();
        }

        ClientConnection.getInstance().unBindRemoteService(mContext);
        DFLog.i(TAG, "destroy done.");
        mContext=null;
        support=null;
        spUtils=null;
        // Locks the class object, the same lock the static synchronized get uses, so a concurrent
        // get cannot hand out the instance being dropped.
        synchronized (FaceSdk.class) {
            instances = null;
        }
        return 0;
    }

    /**
     * Raw picture bytes for faceLibExport, fetched the same way as getFacePic but not decoded;
     * null when the record is missing.
     */
    private byte[] getFaceJpgPic(String faceUuid){
        if (null == mContext) {
            return null;
        }
        PfdInfo faceInfo = ClientConnection.getInstance().
                GetCloudFaceData(faceUuid, 2);
        Log.i(TAG, "getCloudFaceLib: pfdFaceInfo = " + faceInfo);
        return null == faceInfo ? null : faceInfo.getPicData();
    }


    /**
     * Each call starts a new polling thread, which first waits for the previous one to finish.
     * That thread reads the starting backlight config and value before its loop, and restores
     * both when isAutoLight turns false or a later call replaces it.
     */
    private void autoLightStart(){
        // Set before the thread is created; a replaced thread exits through the autoLightThread
        // check, not through this flag.
        isAutoLight = true;
        final Thread previous = autoLightThread;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Joining first lets the previous thread restore its own starting values. This
                // thread then records the restored values as its baseline rather than a forced
                // 100.
                if (null != previous) {
                    try {
                        previous.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // 记录最初的背光配置和背光值
                AutoBackLightConfig autoBackLightConfig = InfoDisplayApi.getAutoBackLight();
                int backlightValue = InfoDisplayApi.getBacklightValue();
                // Leaves the loop when autoLigthStop clears the flag or a newer call has replaced
                // this thread. Example: preview restarted, so autoLightThread points at the new
                // thread and this one exits.
                while (isAutoLight && autoLightThread == Thread.currentThread()){
                    try {
                        // After destroy, getFaceConfig returns null, so the loop stops changing
                        // the backlight until it exits. When smart light is off, each pass only
                        // sleeps.
                        if(getFaceConfig() != null && getFaceConfig().isSmartLight()){
                            int value = InfoDisplayApi.getLtr303LuxValue();
                            Log.i(TAG, "run: getLtr303LuxValue  = "+value);
                            // Readings 0 to 4 count as dark. Example: 3 turns off the automatic
                            // backlight and forces 100. Readings of 5 or more, and negative ones
                            // such as -1, take the restore branch.
                            if (value < 5 && value >= 0) {
                               // 关闭服务器自动背光
                                InfoDisplayApi.updateAutoBackLight(new AutoBackLightConfig(false, 2));
                                // 设置背光值
                                InfoDisplayApi.setBacklightValue(100);
                            } else {
                                // 设置最初的背光值
                                if (InfoDisplayApi.getBacklightValue() != backlightValue) {
                                    InfoDisplayApi.setBacklightValue(backlightValue);
                                    // 恢复最初的自动背光配置
                                    InfoDisplayApi.updateAutoBackLight(autoBackLightConfig);
                                }
                            }
                        }
                        // Polls every 5 seconds. An interrupt from a replacing call lands here,
                        // and the loop condition then sees the newer thread and exits without
                        // waiting out the rest of the sleep.
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // 重新设置自动背光
                InfoDisplayApi.setBacklightValue(backlightValue);
                InfoDisplayApi.updateAutoBackLight(autoBackLightConfig);
            }
        });
        // Published before the previous thread is interrupted, so when it wakes it already sees
        // itself replaced and does not go back to sleep for another 5 seconds.
        autoLightThread = thread;
        if (null != previous) {
            previous.interrupt();
        }
        thread.start();

    }

    private void autoLigthStop(){
        isAutoLight = false;
    }

    /**
     * Returns 1005 with no cameras, 1007 if a camera is already open and 1006 if no front-facing
     * camera exists. The first front-facing camera found is used.
     */
    private int initAndroidCamera(SurfaceView surfaceView,TextureView textureView){
        int camNum = Camera.getNumberOfCameras();
        Log.i(TAG, "initializeCamera: camNum = " + camNum);

        if (0 == camNum) {
            return 1005;
        }

        if (null != mCamera) {
            return 1007;
        }

        // Open the front facing camera
        int i;
        for (i = 0; i < camNum; i++) {
            Camera.CameraInfo camInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, camInfo);
            Log.i(TAG, "initializeCamera: camInfo " + i + " = " + camInfo.facing);
            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Log.i(TAG, "initializeCamera: camId =  " + i);
                mCamera = Camera.open(i);
                break;
            }
        }

        // Frames are requested as NV21 at 1920x1080, and each one is passed to SoloFrMgr. The
        // callback is installed even before init, as the preview starts before the service inits
        // the SDK.
        if (null != mCamera) {
            callback = new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    int ret = SoloFrMgr.getInstance().setFrameData(data);
                    if (0 != ret)
                        DFLog.i(TAG, "onPreviewFrame: sendRecogData ret = " + ret);
                }
            };
            mCamera.setPreviewCallback(callback);

            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            // An NV21 frame at 1920x1080 holds 1920*1080*3/2 = 3,110,400 bytes.
            // Camera.setParameters throws a RuntimeException if the device rejects this size or
            // format.
            parameters.setPreviewSize(1920, 1080);
            mCamera.setParameters(parameters);

            // An IOException while attaching the view is only printed; startPreview still runs and
            // the method still returns 0.
            try {
                if (surfaceView!=null){
                    mCamera.setPreviewDisplay(surfaceView.getHolder());
                }
                if (textureView!=null){
                    mCamera.setPreviewTexture(textureView.getSurfaceTexture());
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            mCamera.startPreview();
            DFLog.i(TAG, "initAndroidCamera: startPreview done.");
            return 0;
        } else {
            return 1006;
        }
    }

    /**
     * Needs a login id of 0 or more from HiBoardMgr, otherwise 1205. It builds a stream fetcher
     * for that login with stream type 1, wires it and a new HikPlayer into a fresh HikPreview, and
     * starts rendering into whichever view is non-null.
     */
    private int initHiboardPreview(SurfaceView surfaceView,TextureView textureView){
        int loginId=HiBoardMgr.getInstances(mContext).getLoginId();
        if (0>loginId){
            DFLog.i(TAG, "startPreview failed,not login!");
            return 1205;
        }

        preview = new HikPreview();
        SdkFlowFetch flowFetch = new SdkFlowFetch();
         hikPlayer = new HikPlayer();
        flowFetch.setLoginId(loginId);
        flowFetch.setStreamType(1);
        preview.setFlowFetch(flowFetch);
        preview.setPlayCtrl(hikPlayer);
        preview.doPreview(surfaceView,textureView);
        return 0;
    }
}
