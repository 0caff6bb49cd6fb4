/*
 * Serializes camera SDK work per device: a process-wide singleton owns a 12-thread pool and a map
 * from work IDs to IPCLoginRun loops. Each loop drains its own small task queue on one pool
 * thread, so login, preview start, stop and logout for one ID run one at a time in the order
 * queued. Callers take an ID from getID, fetch or create the loop with getIPC, then queue work
 * through the async methods. Results come back through listener callbacks on the loop's thread,
 * and a task that clears isRun ends the loop, which then removes itself from the map.
 */
package com.hikvision.smarteyes.smartdev.smartboard.stream;

import android.util.Log;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO;
import com.hikvision.smarteyes.utils.log.DFLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class IpcWorker {
    private static final String TAG ="IpcWorker";
    /**
     * Each live loop holds one of these threads for its whole life, since run() keeps polling; a
     * thirteenth loop submitted while twelve are alive waits in the pool, and its tasks queue but
     * do not run.
     */
    private final Executor mExecutor;
    private static volatile IpcWorker mWoker = null;
    private static AtomicInteger mWorkID = new AtomicInteger(0);
    private HashMap<Integer, IPCLoginRun> mWorkList= new HashMap<Integer, IPCLoginRun>();
    public IpcWorker() {
        mExecutor = Executors.newFixedThreadPool(12);
    }

    public synchronized static IpcWorker getInstance() {
        if (mWoker == null) {
            synchronized (IpcWorker.class) {
                if (mWoker == null) {
                    mWoker = new IpcWorker();
                }
            }
        }
        return mWoker;
    }

    /**
     * Hands out increasing IDs and wraps to 0: with the counter at MAX_VALUE - 1 a call returns
     * that value, the next sees MAX_VALUE, resets and returns 0.
     */
    public int getID() {
        if (mWorkID.get() >= Integer.MAX_VALUE) {
            mWorkID.set(0);
        }
        return mWorkID.getAndIncrement();
    }

    /**
     * Returns the loop for workID, creating and registering it on first use. Only a newly
     * created loop is submitted to the pool.
     */
    public IPCLoginRun getIPC(int workID){
        synchronized (mWorkList){
            IPCLoginRun loginTask = mWorkList.get(workID);
            // An ID whose loop has ended was removed, so asking for it again builds and starts a
            // fresh loop with no login and the main stream.
            if (loginTask == null) {
                Log.d(TAG, "add new WorkID :" + workID);
                loginTask = new IPCLoginRun(workID, mWoker);
                mWorkList.put(workID,loginTask);
                if(mWorkList.containsKey(workID)){
                    Log.d(TAG, "add success :" + workID);
                }
                mExecutor.execute(loginTask);
            }
            Log.d(TAG, "run size:" + mWorkList.size());
            return loginTask;
        }

    }

    private void removeWorkID(int workID){
        synchronized (mWorkList){
            if(mWorkList.containsKey(workID)){
                mWorkList.remove(workID);
                Log.d(TAG, "remove WorkID :" + workID);
            }
        }
    }


    /**
     *  摄像头登录线程
     */
    public static class IPCLoginRun  implements Runnable{

        public static final int MAIN_STREAM = 0;
        public static final int SUB_STREAM = 1;
        private final String TAG = "IPCLoginRun";
        private static final int POOL_TIMEOUT = 300;
        /**
         * Milliseconds addTask keeps the caller waiting for room in the queue; if none frees up,
         * the task is not queued and nothing reports it.
         */
        private static final int WAIT_TIMEOUT = 500;
        private ArrayBlockingQueue<Runnable> mTasks;
        private WeakReference<IpcWorker> mWorker;
        /**
         * SDK login handle; negative means not logged in, which needRelogin treats as needing a
         * login. Set by the login task or setLoginId.
         */
        private int mLoginID = -1;
        private int workID = -1;
        private IpcBean mIPC;
        private int playId;
        private onLoginListener mListener;
        private int loginSEQ = 0;
        private static final int LoginSEQ_IDLE = 0;
        private static final int LoginSEQ_LOGING = 1;
        private static final int LoginSEQ_LOGOUT = 2;
        /**
         * Read when the play task runs, not when playAsync queues it.
         */
        private int mStreamType = MAIN_STREAM;
        private boolean isRun = true;

        /**
         *
         * @param streamType 取流码流
         * @return
         */
        public IPCLoginRun setStreamType(int streamType) {
            this.mStreamType = streamType;
            return this;
        }

        public IPCLoginRun(int workID,IpcWorker mWorker) {
            mTasks = new ArrayBlockingQueue<Runnable>(6);
            this.workID = workID;
            this.mWorker = new WeakReference<IpcWorker>(mWorker);
        }

        /**
         * Runs queued tasks one by one on this pool thread until one clears isRun, then drops what
         * is still queued along with the listener and device, and unregisters so the ID maps to
         * nothing.
         */
        @Override
        public void run() {
            while (isRun) {
                try {
                    Runnable task = mTasks.poll(POOL_TIMEOUT, TimeUnit.MILLISECONDS);
                    if (task != null) {
                        task.run();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            //防止泄漏
            mTasks.clear();
            mListener = null;
            mIPC = null;

            if(mWorker != null && mWorker.get() != null){
                mWorker.get().removeWorkID(workID);
            }
            Log.d(TAG,"end login task : "+workID);
        }

        /**
         * 检测是否需要重新登录
         * @param newIpc
         * @return
         */
        public boolean needRelogin(IpcBean newIpc){
            // Cases: no login yet gives true even for a null device; logged in with a null device
            // gives false; logged in with a stored device gives true only when IpcBean.equals says
            // they differ; logged in through setLoginId alone gives true.
            if(mLoginID < 0){
                Log.d(TAG,"mLoginID "+mLoginID);
                return true;
            }else if(newIpc == null){
                return false;
            }else if(mIPC != null){
                Log.d(TAG,"mIPC is :"+newIpc.equals(mIPC));
                return !newIpc.equals(mIPC);
            }
            return true;
        }

        /**
         * 异步登录设备
         * @param ipc
         * @param listener
         */
        public void loginAynsc(final IpcBean ipc, final onLoginListener listener){
            // These fields change on the caller's thread at once, before the queued login runs, so
            // a needRelogin call in between compares against the new device while mLoginID still
            // holds the old handle.
            mIPC = ipc;
            mListener = listener;
            loginSEQ = LoginSEQ_LOGING;
            addTask(new Runnable() {
                @Override
                public void run() {
                    NET_DVR_DEVICEINFO_V30 iv30 = new NET_DVR_DEVICEINFO_V30();
                    Log.d(TAG,"login:"+ipc.getIpAddress());
                    IPCLoginResult result = new IPCLoginResult();
                    mLoginID = HCNetSDK.getInstance().NET_DVR_Login_V30(ipc.getIpAddress(), ipc.getPortNo(), ipc.getUserName(), ipc.getPassWord(), iv30);
                    if (mLoginID < 0) {
                        int error = HCNetSDK.getInstance().NET_DVR_GetLastError();
                        Log.d(TAG,ipc.getIpAddress()+"login failed :"+error);
                        // The listener is read when the result is ready, so one cleared by
                        // logoutAynsc or replaced by a later loginAynsc decides who hears it, not
                        // the one passed in.
                        onLoginListener current = mListener;
                        if(loginSEQ != LoginSEQ_LOGOUT && current != null) {
                            result.setSuccess(false);
                            result.setResultCode(error);
                            current.onResult(result);
                        }
                    } else {
                        result.setSuccess(true);
                        result.setResultCode(mLoginID);
                        result.setM_iStartChan(0);
                        result.setM_iChanNum(0);
                        result.setM_iChanType(0);
                        // Analog channels win when present; otherwise the digital count joins a
                        // low and a high byte, e.g. byIPChanNum 4 and byHighDChanNum 1 give 4 +
                        // 256 = 260. With neither, the zeros set above stay.
                        if (iv30.byChanNum > 0) {
                            // 设备模拟通道个数
                            result.setM_iStartChan(iv30.byStartChan);
                            result.setM_iChanNum(iv30.byChanNum);
                            result.setM_iChanType(1); // 模拟通道
                        } else
                        if (iv30.byIPChanNum > 0) {
                            // 设备最大数字通道个数(模拟和数字通道总数,需要IPC接入IP)
                            int m_iMaxIPNum = iv30.byIPChanNum + iv30.byHighDChanNum * 256;
                            result.setM_iStartChan(iv30.byStartDChan);
                            result.setM_iChanNum(m_iMaxIPNum);
                            result.setM_iChanType(0); // IP通道
                        }
                        Log.d(TAG,ipc.getIpAddress()+"login success :"+mLoginID + "seq:"+loginSEQ);
                        onLoginListener current = mListener;
                        if(loginSEQ != LoginSEQ_LOGOUT && current != null) {
                            current.onResult(result);
                        }
                    }
                }
            });
        }

        /**
         * 异步开始播放
         * @param callBack
         */
        public void playAsync(final SdkFlowFetch.RealDataCallback callBack){
            addTask(new Runnable() {
                @Override
                public void run() {
                    NET_DVR_PREVIEWINFO previewinfo = new NET_DVR_PREVIEWINFO();
                    previewinfo.lChannel = 1;
                    previewinfo.dwStreamType = mStreamType;
                    previewinfo.bBlocked = 1;
                    // 播放方式为流模式取流，所以通过获取的回调函数取图像数据和音频数据
                    playId = HCNetSDK.getInstance().NET_DVR_RealPlay_V40(mLoginID, previewinfo, callBack);
                    // After the first call it retries every 500 ms and breaks once retryTimes
                    // reaches 11, so at most 12 attempts and about 5.5 s during which this loop
                    // runs nothing else.
                    int retryTimes = 0;
                    while (playId < 0) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        playId = HCNetSDK.getInstance().NET_DVR_RealPlay_V40(mLoginID, previewinfo, callBack);
                        ++retryTimes;
                        if (retryTimes > 10) {
                            DFLog.i(TAG, "run: NET_DVR_RealPlay_V40 retry failed.preview failed.");
                            break;
                        }
                    }
                    DFLog.i(TAG,"run: playId = " + playId + ", loginID = " + mLoginID);
                    callBack.onPlayId(playId);
                }
            });
        }

        /**
         * 异步停止播放
         * @param isLast true:当前线为要停止的线程
         */
        public void stopAynsc(boolean isLast){
            // Uses playId as it stands when the task runs, which is the handle from the last play
            // task queued ahead of it.
            addTask(new Runnable() {
                @Override
                public void run() {
                    HCNetSDK.getInstance().NET_DVR_StopRealPlay(playId);
                }
            });
            // With isLast the loop ends right after the stop; tasks queued later are cleared
            // unrun.
            if(isLast) {
                addTask(new Runnable() {
                    @Override
                    public void run() {
                        isRun = false;
                    }
                });
            }
        }


        /**
         * 异步 停止播放，退出登录
         */
        public void logoutAynsc(){
            mListener = null;
            // A logout is queued only after loginAynsc; if only setLoginId supplied the handle, it
            // stays logged in.
            if(loginSEQ != LoginSEQ_IDLE){
                loginSEQ = LoginSEQ_LOGOUT;
                addTask(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG,"start logout :"+mLoginID);
                        if(mLoginID >= 0) {
                            HCNetSDK.getInstance().NET_DVR_Logout_V30(mLoginID);
                        }
                    }
                });
            }
            addTask(new Runnable() {
                @Override
                public void run() {
                    isRun = false;
                 }
             });
        }

        /**
         * Blocks the caller up to WAIT_TIMEOUT when six tasks already wait; a still-full queue or
         * an interrupt drops the task.
         */
        private void addTask(Runnable task){
            try {
                mTasks.offer(task, WAIT_TIMEOUT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public void setLoginId(int loginID){
            this.mLoginID = loginID;
        }
    }

}
