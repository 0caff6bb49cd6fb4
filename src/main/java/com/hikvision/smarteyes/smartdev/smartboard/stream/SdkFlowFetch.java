/*
 * Adapts the camera SDK to the IFlowFetch lifecycle by routing every SDK call through one
 * IpcWorker loop, picked by a lazily taken work ID, so the calls run off the caller's thread.
 * prepareAsync logs in only when needRelogin asks for it, startFetch queues the preview, and
 * stopFetch queues stop and logout; the nested RealDataCallback forwards packets and the preview
 * outcome to the OnFlowData listener.
 */
package com.hikvision.smarteyes.smartdev.smartboard.stream;

import android.util.Log;

import com.hikvision.netsdk.RealPlayCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SdkFlowFetch implements IFlowFetch {

    private static final String TAG = "SdkFlowFetch";
    private IpcBean ipcBean;
    /**
     * -1 means no loop claimed yet; initWorker takes one.
     */
    private int workId = -1;
    private int streamType = IpcWorker.IPCLoginRun.MAIN_STREAM;
    private OnFlowData mOnFlowData;
    OutputStream outputStream;
    boolean isFirst = true;
    /**
     * Time of the last packet counted as received: the first non-header packet only clears
     * isFirst, while every other packet, headers included, refreshes it.
     */
    long last_rev_t = System.currentTimeMillis();
    private long tSend;

    public SdkFlowFetch setStreamType(int streamType) {
        this.streamType = streamType;
        return this;
    }

    public void setIpcInfo(IpcBean ipcBean) {
        this.ipcBean = ipcBean;
    }

    /**
     * Keeps one ID across calls, so all requests from this fetch share one loop until stopFetch.
     */
    private void initWorker(){
        if(workId < 0) {
            workId = IpcWorker.getInstance().getID();
        }
    }

    /**
     * 已经登录成功的情况下调用该接口设置登录的句柄
     * @param loginId
     * @return
     */
    public SdkFlowFetch setLoginId(int loginId) {
        initWorker();
        IpcWorker.getInstance().getIPC(workId).setLoginId(loginId);
        return this;
    }

    @Override
    public void prepareAsync(final OnPrepearListener listener) {
        initWorker();
        //是否需要登录
        if(IpcWorker.getInstance().getIPC(workId).needRelogin(ipcBean)) {
            Log.d(TAG, "prepareAsync: start login");
            //开始登录，并结果异步通知
            IpcWorker.getInstance().getIPC(workId).loginAynsc(ipcBean, new onLoginListener() {
                @Override
                public void onResult(IPCLoginResult result) {
                    if (result.isSuccess()) {
                        listener.onSuccess();
                    } else {
                        listener.onErr(result.getResultCode(), null);
                    }
                }
            });
        }else {
            Log.d(TAG, "prepareAsync: no need login");
            // Without a login, success is reported at once on the caller's thread.
            listener.onSuccess();
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void startFetch(OnFlowData onFlowData) {
        // Set before the preview is queued, so the callback finds the listener from the first
        // packet.
        mOnFlowData = onFlowData;
        startRealPlay();
    }

    private RealDataCallback realDataCallback;
    private void startRealPlay() {
        realDataCallback = new RealDataCallback();
        // The stream type goes onto the loop now but is read only when the play task runs.
        IpcWorker.getInstance().getIPC(workId).setStreamType(streamType).playAsync(realDataCallback);
        tSend = System.currentTimeMillis();
    }

    @Override
    public void stopFetch() {
        // The stop is followed by the logout of a login this loop made, then the loop's end.
        // Clearing workId means this fetch no longer reaches that loop.
        IpcWorker.getInstance().getIPC(workId).stopAynsc(false);
        IpcWorker.getInstance().getIPC(workId).logoutAynsc();
        workId = -1;
    }

    @Override
    public void release() {
        // After stopFetch the loop is gone; stopping again would only start a loop under -1.
        if (workId >= 0) {
            stopFetch();
        }
    }

    public class RealDataCallback implements RealPlayCallBack {

        @Override
        public void fRealDataCallBack(int playId, int dataType, byte[] bytes, int size) {
            if (mOnFlowData != null) {
                mOnFlowData.onData(dataType, bytes, size);
            }
            // dataType 1 is the system header
            if (dataType != 1 && isFirst) {
                isFirst = false;
            } else {
                last_rev_t =  System.currentTimeMillis();
            }
        }

        /**
         * Only exactly -1 is reported to the listener as failure.
         */
        public void onPlayId(int playId) {
            if (mOnFlowData != null) {
                mOnFlowData.onResult(playId == -1);
            }
        }
    }

    /**
     * Appends each packet to one file, kept open across calls, as getData(true) frames it: headers
     * raw, other packets after a 4-byte length.
     */
    void fileSave(int type, byte[] bytes, int size) {
        try {
            if (outputStream == null) {
                File file = new File( "/sdcard/test");
                if (!file.exists()) {
                    file.createNewFile();
                }
                outputStream = new FileOutputStream(file);
            }
            StreamTransfor.DataBean dataBean = new StreamTransfor.DataBean(type, bytes, size);
            outputStream.write(dataBean.getData(true));
            outputStream.flush();
            Log.i(TAG, "fileSave: ");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
}
