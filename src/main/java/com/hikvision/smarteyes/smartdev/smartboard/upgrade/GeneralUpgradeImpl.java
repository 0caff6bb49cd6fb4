/*
 * Drives a firmware upgrade or file upload to a networked device through the HCNet SDK and reports
 * progress to an IUpgradeProgress callback. startUpgrade stores the path, type and callback, makes
 * sure one worker thread is running, and queues tasks that the worker runs in order: a login when
 * no user ID is held, the start call that yields a transfer handle, and a polling task. Each
 * polling task queues itself again until isProgress turns false; the next poll then queues
 * stopUpgrade, which closes the handle and queues a release task that logs out and ends the worker
 * loop. lUserID, handle and isProgress are shared between the caller's thread and the worker, and
 * all callbacks fire on the worker thread.
 */
package com.hikvision.smarteyes.smartdev.smartboard.upgrade;

import android.util.Log;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.smarteyes.common.hcnet.HCNetSDKByJNA;
import com.hikvision.smarteyes.common.hcnet.HCNetSDKJNAInstance;
import com.sun.jna.ptr.IntByReference;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GeneralUpgradeImpl implements IUpgradeHelper {

    private String TAG = "GeneralUpgradeImpl";

    /**
     * -1 means no login session, and startUpgrade queues a login only in that case; logoutDevice
     * resets it to -1, and a failed login stores whatever negative value the SDK returns.
     */
    private int lUserID = -1;

    private String devIp;
    private int port;
    private String devName;
    private String devPwd;
    private String filepath;

    private IUpgradeProgress iUpgradeProgress;

    private String errMsg = "";

    /**
     * -1 means no open transfer; the start task sets it from the SDK, and stopUpgrade closes it
     * and resets it to -1.
     */
    private int handle = -1;

    /**
     * Type 2 starts through NET_DVR_UploadFile_V40 and every other value through
     * NET_DVR_Upgrade_V40; polling uses the matching state calls.
     */
    private int upgradeType = 0;//目前默认是0

    /**
     * Read at the start of each polling task; set true by startUpgrade and false on a failed
     * start, on completion, on a failure state, or by the release task.
     */
    private boolean isProgress = true;

    private UpgradeWorker progressQuery;

    @Override
    public void init() {
        // UpgradeExecute's constructor calls this, so the SDK is initialised before any login or
        // transfer.
        HCNetSDK.getInstance().NET_DVR_Init();

    }

    /**
     * These credentials are read only by loginDevice, which runs only while lUserID is -1.
     */
    public void setDevInfo(String devIp, int port, String devName, String devPwd) {
        this.devIp = devIp;
        this.devName = devName;
        this.devPwd = devPwd;
        this.port = port;
    }

    /**
     * Supplying an existing session ID here makes startUpgrade skip its own login.
     */
    public void setlUserID(int lUserID) {
        this.lUserID = lUserID;
    }

    /**
     * Returns at once after queueing work; login, start and polling then run one after another on
     * the worker, so the start task sees the user ID that the login task stored.
     */
    @Override
    public void startUpgrade(String path, int type, IUpgradeProgress progress) {

        iUpgradeProgress = progress;
        filepath = path;
        upgradeType = type;
        isProgress = true;

        // The worker is created once and reused by later startUpgrade calls while it is alive.
        if (progressQuery == null || !progressQuery.isAlive()) {
            progressQuery = new UpgradeWorker();
            progressQuery.start();
        }

        if (lUserID == -1) {
            progressQuery.addTask(new Runnable() {
                @Override
                public void run() {
                    loginDevice();
                }
            });
        }

        progressQuery.addTask(new Runnable() {
            @Override
            public void run() {

                Log.d(TAG, "userId: " + lUserID);
                HCNetSDKByJNA.UPGRADE_IN_PARAM upgrade_in_param = new HCNetSDKByJNA.UPGRADE_IN_PARAM();
                // dwSize must hold the structure's native size before write() copies the Java
                // fields into the memory that getPointer() hands to the SDK.
                upgrade_in_param.dwSize = upgrade_in_param.size();
                if (upgradeType == 2) {
                    upgrade_in_param.dwUpgradeType = 2;
                    upgrade_in_param.dwGroupNo = 2;
                    // write() has to come after the fields are set, or the SDK reads the old
                    // values.
                    upgrade_in_param.write();
                    handle = HCNetSDKJNAInstance.getInstance().NET_DVR_UploadFile_V40(lUserID, 19, upgrade_in_param.getPointer(), (upgrade_in_param.size()), filepath, null, 0);
                } else {
                    upgrade_in_param.dwUpgradeType = 0;
                    upgrade_in_param.write();
                    //执行升级操作
                    handle = HCNetSDKJNAInstance.getInstance().NET_DVR_Upgrade_V40(lUserID, 0, filepath, upgrade_in_param.getPointer(), (upgrade_in_param.size()));
                }
                // A failed start is reported through onResult once; the polling task queued next
                // then only stops.
                if (handle == -1) {
                    Log.d(TAG, "start upgrade failed,filePath = " + filepath);
                    isProgress = false;
                    iUpgradeProgress.onResult(false, "" + HCNetSDK.getInstance().NET_DVR_GetLastError());
                } else {
                    Log.d(TAG, "start upgrade success");
                }
            }
        });

        progressQuery.addTask(new Runnable() {
            @Override
            public void run() {
                updateProgress();
            }
        });
    }

    /**
     * The result is stored whether login succeeds or not, and the queued start task then uses
     * whatever value is stored; on failure the SDK error code is logged with the address and user
     * name.
     */
    private void loginDevice() {
        NET_DVR_DEVICEINFO_V30 deviceInfo = new NET_DVR_DEVICEINFO_V30();
        lUserID = HCNetSDK.getInstance().NET_DVR_Login_V30(devIp, port, devName, devPwd, deviceInfo);
        if (lUserID < 0) {
            Log.e(TAG, "loginDevice: failed" + HCNetSDK.getInstance().NET_DVR_GetLastError() + " ip: " + devIp + " port: " + port + "devName:" + devName);
        } else {
            Log.d(TAG, "loginDevice: success");
        }
    }

    /**
     * Only a non-negative ID is logged out, so a second call does nothing.
     */
    private void logoutDevice() {
        if (lUserID >= 0) {
            HCNetSDK.getInstance().NET_DVR_Logout_V30(lUserID);
            lUserID = -1;
        }
    }


    /**
     * The state codes follow the inline comments: 1 means finished, 2 means in progress, and any
     * other value means failure. Every path that reaches the end queues another poll, so the cycle
     * is roughly 1.1 s plus the SDK call time. A finish or failure clears isProgress, and the
     * following poll only queues stopUpgrade.
     */
    private void updateProgress() {
        if (isProgress == false) {
            progressQuery.addTask(new Runnable() {
                @Override
                public void run() {
                    stopUpgrade();
                }
            });
            return;
        }
        try {
            // A sleep cut short by an interrupt is only printed, and the poll continues.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "updateProgress: " + handle);
        int state;
        if (upgradeType != 2) {
            state = HCNetSDK.getInstance().NET_DVR_GetUpgradeState(handle);
        } else {
            IntByReference intByReference = new IntByReference(0);
            // The return value is the state; the progress value written into the reference is
            // ignored here and read again in the in-progress branch.
            state = HCNetSDKJNAInstance.getInstance().NET_DVR_GetUploadState(handle, intByReference);
        }
        Log.i(TAG, "updateProgress: NET_DVR_GetUploadState ret = " + state);

        if (state == 1) {//完成
            if (upgradeType != 2) {
                iUpgradeProgress.onResult(true, null);
                isProgress = false;
            } else {
                // An uploaded file reports 1 to 100 with 500 ms between steps, so 100 steps take
                // about 50 s before the final success.
                for (int index = 0; ; index++) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    iUpgradeProgress.onProgress(index + 1);
                    if (index + 1 >= 100) {
                        iUpgradeProgress.onResult(true, null);
                        isProgress = false;
                        break;
                    }
                    Log.i(TAG, "updateProgress: type = " + upgradeType + ",progress = " + (index + 1));
                }
            }

        } else if (state == 2) {//升级中
            // For example, an upgrade handle that reports 37 triggers onProgress(37); for an
            // upload, the second state call writes its progress into the reference.
            int progress;
            if (upgradeType != 2) {
                progress = HCNetSDK.getInstance().NET_DVR_GetUpgradeProgress(handle);
            } else {
                IntByReference intByReference = new IntByReference(0);
                HCNetSDKJNAInstance.getInstance().NET_DVR_GetUploadState(handle, intByReference);
                progress = intByReference.getValue();
            }
            Log.i(TAG, "updateProgress: NET_DVR_GetUploadState ret = " + progress);
            iUpgradeProgress.onProgress(progress);//上报进度
        } else {//失败
            // The raw state number is passed as the message, so a state of -1 is reported as the
            // text "-1".
            isProgress = false;
            iUpgradeProgress.onResult(false, "" + state);
            int errCode = HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError();
            Log.i(TAG, "updateProgress: upgrade failed,err = " + errCode);

        }
        // Queued at the tail, behind any task added meanwhile, such as a release queued by
        // stopUpgrade.
        progressQuery.addTask(new Runnable() {
            @Override
            public void run() {
                updateProgress();
            }
        });
    }

    /**
     * Called only by the release task, after logout.
     */
    private void stopProgress() {
        isProgress = false;
    }

    /**
     * Relies on startUpgrade having created the worker. The release task is queued behind pending
     * tasks, but the handle is closed at once on the calling thread; the method returns true in
     * every case.
     */
    @Override
    public boolean stopUpgrade() {
        progressQuery.release();
        if (handle != -1) {
            Log.d(TAG, "stopUpgrade: ");
            HCNetSDKJNAInstance.getInstance().NET_DVR_UploadClose(handle);//取消升级任务
            handle = -1;
        }
        return true;
    }

    @Override
    public String errMsg() {
        return errMsg;
    }

    @Override
    public int getType() {
        return upgradeType;
    }

    @Override
    public boolean isPkgValid(String path) {
        return true;
    }

    /**
     * Runs queued Runnables one at a time in FIFO order and sleeps 100 ms when the queue is empty;
     * tasks may add further tasks, which is how polling repeats.
     */
    private class UpgradeWorker extends Thread {

        private boolean isRun = true;

        /**
         * A concurrent queue lets the caller's thread offer tasks while the worker polls them.
         */
        private Queue<Runnable> task = new ConcurrentLinkedQueue<Runnable>();

        public UpgradeWorker() {

        }

        @Override
        public void run() {
            while (isRun) {
                Runnable runnable = task.poll();
                if (runnable != null) {
                    runnable.run();
                } else {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Tasks queued after the release task are dropped once the loop exits.
            task.clear();
        }

        /**
         * Queued rather than run directly, so tasks already waiting finish before logout and loop
         * exit.
         */
        public void release() {
            addTask(new Runnable() {
                @Override
                public void run() {
                    logoutDevice();
                    stopProgress();
                    isRun = false;
                }
            });
        }

        public void addTask(Runnable runnable) {
            task.offer(runnable);
        }

    }
}
