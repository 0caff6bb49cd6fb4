/*
 * Provides a client-side singleton that binds to the face-recognition service in another app over
 * AIDL and wraps its remote calls. Callers use getInstance and bindRemoteService, and the
 * connection callback then fills in faceRemoteInterface and registers faceDataListener, so every
 * call wrapper returns 1002 or null until that has happened. Bulk data travels through shared
 * memory: outgoing frames and JSON lists are written into a MemoryFile whose descriptor is passed
 * along with a byte length. Incoming lists are read from a returned descriptor as a 4-byte length
 * header followed by JSON. Results pushed by the service arrive on faceDataCall and are routed by
 * type to one of two FaceDataResultListener fields. When the service disconnects, a background
 * loop keeps rebinding until connected turns true again.
 */
package com.hikvision.smarteyes.smartdev;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hikvision.dmb.system.InfoSystemApi;
import com.hikvision.smarteyes.aidl.FaceRemoteInterface;
import com.hikvision.smarteyes.aidl.IFaceDataListener;
import com.hikvision.smarteyes.facelib.FaceBuildBean;
import com.hikvision.smarteyes.facelib.PfdInfo;
import com.hikvision.smarteyes.smartdev.android.FrameData;
import com.hikvision.smarteyes.smartdev.data.FaceConfig;
import com.hikvision.smarteyes.smartdev.data.TaskParam;
import com.hikvision.smarteyes.utils.BytesUtils;
import com.hikvision.smarteyes.utils.ThreadPoolUtil;
import com.hikvision.smarteyes.utils.log.DFLog;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class ClientConnection {

    private static final String TAG = "ClientConnection";
    //apk包名
    private static final String REMOTE_SERVICE_PACKAGE_NAME = "com.hikvision.smarteyes";
    //服务名
    private static final String REMOTE_SERVICE_CLASS_NAME = "com.hikvision.smarteyes.service.SmartFaceService";
    /**
     * Single shared instance, created lazily by getInstance and never cleared, so every caller in
     * the process shares the same binding, listeners and connected flag.
     */
    private static ClientConnection clientConnection;
    private Context mContext;
    /**
     * Created only once and reused, because unbindService has to receive the same
     * ServiceConnection object that was given to bindService.
     */
    private MyServiceConnection myServiceConnection;

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Volatile because it is written by the service-connection callbacks and unBindRemoteService,
     * and polled by the reconnect loop running on a thread-pool thread.
     */
    public volatile boolean connected;
    /**
     * Null whenever no binding is live; each remote wrapper checks it first and returns its
     * "channel failed" value instead of calling through.
     */
    private FaceRemoteInterface faceRemoteInterface;
    //所有回调的结果处理
    private FaceDataResultListener soloDataListener;
    /**
     * Both listeners are plain fields that faceDataCall reads on a binder thread; a null listener
     * makes results of its type be dropped and their descriptors closed.
     */
    private FaceDataResultListener hiDataListener;

    /**
     * 获取单例
     *
     * @return ClientConnection
     */
    public synchronized static ClientConnection getInstance() {
        // Synchronized so that two threads calling at the same time cannot each create an
        // instance.
        if (clientConnection == null) {
            clientConnection = new ClientConnection();
        }
        return clientConnection;
    }

    /**
     * 绑定远程服务
     */
    public int bindRemoteService(Context context) {
        // Kept so that the reconnect loop in onServiceDisconnected can call this method again
        // without being handed a context.
        mContext = context;
        if (myServiceConnection == null)
            myServiceConnection = new MyServiceConnection();
        Intent intent = new Intent();
        // 当前的client端的接口版本号
        intent.putExtra("interface_version", 3);
        // 设置要启动的service所属的应用的包名，以及服务对应的类。
        intent.setComponent(new ComponentName(REMOTE_SERVICE_PACKAGE_NAME, REMOTE_SERVICE_CLASS_NAME));
        // The service is both started and bound; a started service is not destroyed when its last
        // client unbinds, so it outlives this binding.
        mContext.startService(intent);
        boolean ok = context.bindService(intent, myServiceConnection, Context.BIND_AUTO_CREATE);
        Log.i(TAG, "bindRemoteService: bindService " + ok);
        // A failed bind is undone immediately. The method returns 0 in every case, so success is
        // only known later, when connected becomes true in onServiceConnected.
        if (!ok) {
            context.unbindService(myServiceConnection);
        }
        return 0;
    }

    /**
     * 解绑远程服务
     *
     * @param context
     */
    public void unBindRemoteService(Context context) {
        // Runs only while bound; calling it when not connected does nothing, so no unbind happens
        // for an unconnected instance.
        if (clientConnection != null && clientConnection.isConnected()) {
            DFLog.i(TAG, "unBindRemoteService: enter");
            // The callback is unregistered before unbinding, while faceRemoteInterface is still
            // usable for the remote call.
            UnRegisterListener(faceDataListener);
            context.unbindService(myServiceConnection);
            setConnected(false);
        }

    }

    class MyServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.i(TAG, "onServiceConnected");
            // The proxy is stored before RegisterListener runs, because RegisterListener returns
            // 1002 immediately while this field is null.
            faceRemoteInterface = FaceRemoteInterface.Stub.asInterface(iBinder);
            // Registration happens on every connect, including each reconnect after a drop, so the
            // service always holds the current callback stub.
            RegisterListener(faceDataListener);
            connected = true;
            DFLog.i(TAG, "onServiceConnected: end.");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i(TAG, "onServiceDisconnected");
            // Clearing the flag and the proxy makes every wrapper return its "not connected" value
            // until the rebind loop succeeds.
            connected = false;
            faceRemoteInterface = null;
            int times[] = {0};
            DFLog.i(TAG, "onServiceDisconnected: pkill");
            // 断开后不断重新绑定，直到再次连接成功
            ThreadPoolUtil.getInstance().exe(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A short pause before the first rebind attempt, after which attempts
                        // repeat once per second.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Ends only when onServiceConnected sets connected to true. Because
                    // bindRemoteService reuses the same MyServiceConnection, a successful attempt
                    // lands in that callback.
                    while (true) {
                        if (connected) {
                            break;
                        }
                        times[0]++;
                        Log.i(TAG, "onServiceDisconnected Thread running");
                        bindRemoteService(mContext);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * 回调接口的实现方法，按类型把结果分发给对应的监听器
     */

    private IFaceDataListener faceDataListener = new IFaceDataListener.Stub() {


        @Override
        public void faceDataCall(int type, int face_count, String toJson, ParcelFileDescriptor pfd) {

            // Runs on a binder thread. Type 1 goes to the solo listener and type 2 to the hi
            // listener. Any other type, or a missing listener, drops the result. The descriptor is
            // closed here when dropped, and otherwise handed to the listener.
            if (type == 1) {
                if (soloDataListener == null) {
                    DFLog.i(TAG, "faceDataCall: type = " + type + ",listener null");
                    closePfd(pfd);
                    return;
                }

                soloDataListener.onResult(face_count, toJson, pfd);
            } else if (type == 2) {
                if (hiDataListener == null) {
                    DFLog.i(TAG, "faceDataCall: type = " + type + ",listener null");
                    closePfd(pfd);
                    return;
                }
                hiDataListener.onResult(face_count, toJson, pfd);
            } else {
                closePfd(pfd);
            }
        }
    };

    /**
     * Null-tolerant close used on each path where a received descriptor is not handed on, so that
     * shared-memory descriptors are not kept open.
     */
    private static void closePfd(ParcelFileDescriptor pfd) {
        if (pfd != null) {
            try {
                pfd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSoloDataListener(FaceDataResultListener soloDataListener) {
        this.soloDataListener = soloDataListener;
    }

    public void setHiDataListener(FaceDataResultListener hiDataListener) {
        this.hiDataListener = hiDataListener;
    }

    /**
     * 启动/关闭远端人脸识别任务
     *
     * @return 1001：业务流程错，1002：AIDL通道失败，0：正常
     */
    public int setFaceTask(TaskParam taskParam) {

        // With no proxy the call returns 1002 before any JSON is built and without reaching the
        // process-kill step below.
        if (faceRemoteInterface == null) {
            return 1002;
        }

        int res = 1001;
        try {
            Gson gson = new Gson();
            String str = gson.toJson(taskParam);
            // The task parameters cross the process boundary as a Gson JSON string; the service's
            // return code becomes the result, or it stays 1001 when the remote call throws.
            res = faceRemoteInterface.setFaceTask(str);
            DFLog.i(TAG, "setFaceTask: str = " + str + ",ret = " + res);

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // An error code from the service, or a remote exception, force-kills the service package's
        // process. The dead process then fires onServiceDisconnected, which starts the rebind loop
        // and so restarts the service cleanly.
        if (res == 1001 || res == 1002) {
            DFLog.i(TAG, "DestroyHandle: pkill.");
            InfoSystemApi.execCommand("pkill -9 " + REMOTE_SERVICE_PACKAGE_NAME);
        }

        return res;
    }

    /**
     * 往service传送yuv类型的数据
     *
     * @param frameData 数据类
     * @return 1001：准备或传送数据失败，1002：AIDL通道失败，0：正常
     */
    public int setFrameData(FrameData frameData) {
        Gson gson;

        //准备yuv数据
        FrameData fd = new FrameData();

        if (frameData == null) {
            // With no frame given, a blank 64x64 frame is sent: 64*64 = 4096 luma bytes plus
            // 4096/2 = 2048 chroma bytes, giving 6144 bytes in the 3/2 layout of 4:2:0 YUV.
            fd.setYuvData(new byte[64 * 64 * 3 / 2]);
            fd.setRotation(0);
            fd.setDataWidth(64);
            fd.setDataHeight(64);
        } else {
            fd.setYuvData(frameData.getYuvData());
            fd.setRotation(frameData.getRotation());
            fd.setDataWidth(frameData.getDataWidth());
            fd.setDataHeight(frameData.getDataHeight());
        }
        // The fallback frame is built before this check, but nothing is sent and 1002 is returned
        // when not bound.
        if (faceRemoteInterface == null) {
            return 1002;
        }
        OutputStream outputStream = null;
        MemoryFile memoryFile = null;
        ParcelFileDescriptor pfd = null;
        int res = 0;
        try {
            gson = new Gson();
            //准备yuv数据
            byte[] yuvBytes = fd.getYuvData();

            //准备pfd
            memoryFile = new MemoryFile("frame", yuvBytes.length);
            outputStream = memoryFile.getOutputStream();
            outputStream.write(yuvBytes);
            // MemoryFile does not expose its descriptor publicly, so getFileDescriptor is reached
            // by reflection; each reflection failure is caught below and turned into 1001.
            FileDescriptor fileDescriptor = (FileDescriptor) MemoryFile.class.getDeclaredMethod("getFileDescriptor").invoke(memoryFile);
            if (faceRemoteInterface != null) {
                pfd = ParcelFileDescriptor.dup(fileDescriptor);
                //准备其他参数
                fd.setYuvData(null);
                String param = gson.toJson(fd);
                faceRemoteInterface.setFrameData(pfd, yuvBytes.length, param);
            }

        } catch (IOException e) {
            e.printStackTrace();
            res = 1001;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            res = 1001;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            res = 1001;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            res = 1001;
        } catch (RemoteException e) {
            e.printStackTrace();
            res = 1001;
        } finally {
            // Closing all three resources here is fine after the binder call has returned, because
            // Binder gives the receiving process its own copy of the descriptor; these locals only
            // hold this side's references.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (memoryFile != null) {
                memoryFile.close();
            }

            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * 直接导入本地人脸数据到服务端
     *
     * @param list 人员信息列表
     * @return 0：正常，1001：导入失败，1002：AIDL通道失败
     */
    public int addCloudFaceList(List<String> list) {

        if (faceRemoteInterface == null) {
            return 1002;
        }


        OutputStream outputStream = null;
        MemoryFile memoryFile = null;
        ParcelFileDescriptor pfd = null;
        int res = 0;
        try {

            Gson gson = new Gson();
            //准备json数据
            byte[] yuvBytes = gson.toJson(list).getBytes();

            //准备pfd
            memoryFile = new MemoryFile("frame", yuvBytes.length);
            outputStream = memoryFile.getOutputStream();
            outputStream.write(yuvBytes);
            FileDescriptor fileDescriptor = (FileDescriptor) MemoryFile.class.getDeclaredMethod("getFileDescriptor").invoke(memoryFile);
            if (faceRemoteInterface != null) {
                pfd = ParcelFileDescriptor.dup(fileDescriptor);

                faceRemoteInterface.addCloudFaceList(pfd, yuvBytes.length);
            }

        } catch (IOException e) {
            e.printStackTrace();
            res = 1001;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            res = 1001;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            res = 1001;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            res = 1001;
        } catch (RemoteException e) {
            e.printStackTrace();
            res = 1001;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (memoryFile != null) {
                memoryFile.close();
            }
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * 注册监听器
     *
     * @param faceDataListener
     * @return 0或1002，1001
     */
    public int RegisterListener(IFaceDataListener faceDataListener) {
        if (faceRemoteInterface == null) {
            return 1002;
        }
        int res = 1001;
        try {
            Log.i(TAG, "RegisterListener");
            // The service's return code is passed back and logged. A remote exception leaves it at
            // 1001, which also triggers the process kill below.
            res = faceRemoteInterface.RegisterFaceDataListener(faceDataListener);
        } catch (RemoteException e) {
            Log.i(TAG, "RegisterListener excep = " + e);
            e.printStackTrace();
        }

        // Uses the same recovery as setFaceTask: a failed registration kills the service process
        // so that the disconnect-and-rebind cycle can register again.
        if (res == 1001 || res == 1002) {
            DFLog.i(TAG, "RegisterListener: pkill.");
            InfoSystemApi.execCommand("pkill -9 " + REMOTE_SERVICE_PACKAGE_NAME);
        }
        DFLog.i(TAG, "RegisterListener ret = " + res);
        return res;
    }


    /**
     * 获取指定人员信息
     *
     * @param peopleId 人员id
     * @return 人员信息
     */
    public PfdInfo GetCloudFaceData(String peopleId, int type) {
        if (faceRemoteInterface == null) {
            return null;
        }
        ParcelFileDescriptor pfd;

        try {
            Log.i(TAG, "GetCloudFaceData");
            // The service answers with a descriptor, and reading it is delegated to
            // PfdInfo.readPfdData. A remote exception gives null, the same result as not being
            // bound.
            pfd = faceRemoteInterface.getCloudFaceData(peopleId, type);
            PfdInfo pfdInfo = new PfdInfo(0, 0);
            pfdInfo.readPfdData(pfd);
            Log.i(TAG, "GetCloudFaceData: libPfd = " + pfd);

            return pfdInfo;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "GetCloudFaceData res = " + 1001);
        return null;
    }


    /**
     * 删除指定人员信息
     *
     * @param peopleId 人员id
     * @return 1001：服务端删除指定人员操作失败，1002：AIDL通道失败，
     * 0：删除指定人员成功
     */
    public int DelCloudFaceData(String peopleId) {
        if (faceRemoteInterface == null) {
            // Returns 1001 both when not bound and when the remote call throws; otherwise the
            // service's own code is returned as is.
            return 1001;
        }
        int res = 1001;
        try {
            res = faceRemoteInterface.delCloudFaceData(peopleId);
            return res;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "DelCloudFaceData res = " + 1001);
        return 1001;
    }

    /**
     * 删除所有人员信息
     *
     * @return 1001：服务端删除所有人员操作失败，1002：AIDL通道失败，
     * 0：删除所有人员成功
     */
    public int DelAllFaceData() {
        if (faceRemoteInterface == null) {
            return 1001;
        }
        int res = 1001;
        try {
            // Passes the service's code straight through; only a remote exception or a missing
            // proxy maps to 1001.
            res = faceRemoteInterface.delAllFaceData();

            return res;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "DelCloudFaceData res = " + 1001);
        return 1001;
    }

    /**
     * 获取本地所有数据库人员底库
     *
     * @return 人员列表，失败时为null
     */
    public List<String> GetAllCloudFace() {
        if (faceRemoteInterface == null) {
            return null;
        }
        ParcelFileDescriptor pfd = null;
        try {
            Log.i(TAG, "GetAllCloudFace");
            // The reply is framed as a 4-byte length decoded by BytesUtils.byteArrayToInt,
            // followed by that many bytes of JSON forming a string array. For example, a header
            // decoding to 20 means the next 20 bytes are parsed as the list.
            pfd = faceRemoteInterface.getAllCloudFace();
            FileInputStream fis = new FileInputStream(pfd.getFileDescriptor());
            byte[] head = new byte[4];
            fis.read(head, 0, 4);
            int length = BytesUtils.byteArrayToInt(head);
            byte[] data = new byte[length];
            fis.read(data, 0, length);
            String str = new String(data);
            Gson gson = new Gson();
            List<String> list = gson.fromJson(str, new TypeToken<List<String>>() {
            }.getType());
            Log.i(TAG, "GetAllCloudFace: libPfd = " + pfd);
            return list;
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success too, after the list has been parsed, so the descriptor is closed on
            // every path where it was obtained.
            closePfd(pfd);
        }
        Log.e(TAG, "GetAllCloudFace res = " + 1001);
        return null;
    }


    /**
     * 获取人脸建模结果
     *
     * @return 建模结果列表，失败时为null
     */
    public List<FaceBuildBean> GetFaceBuildResult() {
        if (faceRemoteInterface == null) {
            return null;
        }
        ParcelFileDescriptor pfd = null;

        try {
            Log.i(TAG, "GetCloudFaceData");
            // Uses the same length-prefixed framing as GetAllCloudFace, but the JSON is parsed
            // into FaceBuildBean objects.
            pfd = faceRemoteInterface.getfaceBuildResult();
            FileInputStream fis = new FileInputStream(pfd.getFileDescriptor());
            byte[] head = new byte[4];
            fis.read(head, 0, 4);
            int length = BytesUtils.byteArrayToInt(head);
            byte[] data = new byte[length];
            fis.read(data, 0, length);
            String str = new String(data);
            Gson gson = new Gson();
            List<FaceBuildBean> list = gson.fromJson(str, new TypeToken<List<FaceBuildBean>>() {
            }.getType());
            Log.i(TAG, "GetFaceBuildResult: str = " + str);
            return list;
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closePfd(pfd);
        }
        Log.e(TAG, "GetFaceBuildResult res = " + 1001);
        return null;
    }


    /**
     * 移除注册监听器
     *
     * @param faceDataListener
     * @return 0或1002，1001
     */
    public int UnRegisterListener(IFaceDataListener faceDataListener) {
        if (faceRemoteInterface == null) {
            return 1002;
        }
        int res = 1001;
        try {
            Log.i(TAG, "UnRegisterListener");
            // Unlike RegisterListener, a failure here only gets logged and returned; the service
            // process is not killed.
            res = faceRemoteInterface.UnRegisterFaceDataListener(faceDataListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "UnRegisterListener res = " + res);
        return res;
    }

    /**
     * 获取本地测试配置
     *
     * @return 配置，失败时为null
     */
    public FaceConfig getFaceConfig() {
        if (faceRemoteInterface == null) {
            return null;
        }
        FaceConfig faceConfig = null;
        try {
            Log.i(TAG, "setFaceConfig");
            // The service returns the configuration as JSON, which Gson maps onto FaceConfig. A
            // remote exception leaves the result null, the same as not being bound.
            String str = faceRemoteInterface.getFaceConfig();
            Gson gson = new Gson();
            faceConfig = gson.fromJson(str, new TypeToken<FaceConfig>() {
            }.getType());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "getFaceConfig faceConfig = " + faceConfig);
        return faceConfig;
    }

    /**
     * 设置本地测试配置
     *
     * @param faceConfig 配置
     * @return 1001：设置失败，1002：AIDL通道失败，
     * 0：设置成功
     */
    public int setFaceConfig(FaceConfig faceConfig) {
        // Starts at 1001, so a remote exception returns 1001, while a missing proxy returns 1002
        // before any JSON is built.
        int res = 1001;
        if (faceRemoteInterface == null) {
            return 1002;
        }

        try {
            Log.i(TAG, "setFaceConfig");
            Gson gson = new Gson();
            String config = gson.toJson(faceConfig);
            res = faceRemoteInterface.setFaceConfig(config);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "setFaceConfig res = " + res);
        return res;
    }

    /**
     * 把人员列表交给服务端建模
     *
     * @return 建模结果，1001：失败，1002：AIDL通道失败
     */

    public int remoteFaceBuildModel(List<FaceBuildBean> list) {

        if (faceRemoteInterface == null) {
            return 1002;
        }

        OutputStream outputStream = null;
        MemoryFile memoryFile = null;
        ParcelFileDescriptor pfd = null;
        int res = 1001;
        try {
            Gson gson = new Gson();
            //准备json数据
            byte[] yuvBytes = gson.toJson(list).getBytes();

            //准备pfd
            memoryFile = new MemoryFile("faceModel", yuvBytes.length);
            outputStream = memoryFile.getOutputStream();
            outputStream.write(yuvBytes);
            FileDescriptor fileDescriptor = (FileDescriptor) MemoryFile.class.getDeclaredMethod("getFileDescriptor").invoke(memoryFile);
            // If the proxy has gone since the entry check, 1001 is returned without sending; the
            // finally block still releases the memory file.
            if (faceRemoteInterface == null) {
                return res;
            }
            pfd = ParcelFileDescriptor.dup(fileDescriptor);

            res = faceRemoteInterface.faceBuildModel(pfd, yuvBytes.length);

            // Returning inside try still runs the finally block, so the stream, memory file and
            // duplicated descriptor are closed after the service has replied.
            return res;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (memoryFile != null) {
                memoryFile.close();
            }
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return res;
    }


    /**
     * Receives face_count as cmd, the JSON string, and the descriptor sent by the service.
     * faceDataCall does not close a delivered descriptor, so closing it falls to the
     * implementation.
     */
    public interface FaceDataResultListener {
        void onResult(int cmd, String result, ParcelFileDescriptor pfd);
    }
}
