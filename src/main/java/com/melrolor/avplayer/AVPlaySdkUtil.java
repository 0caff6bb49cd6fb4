/*
 * Drives an AVPlaySdk for live stream preview and records the incoming stream to a file. It
 * registers itself as the player's callback and opens the stream with a 4 MiB buffer in
 * startPlayer; playback starts only when the native side reports load end with result 0.
 * processRealData pushes each packet to the player, retrying while the buffer is full, keeps the
 * latest header packet, and appends payload packets to the record file while recording is on.
 * Status codes reach the caller through the optional AVPlaySdkMessageCallBack. stopPlayer tears
 * the stream down on a background thread, and the next startPlayer waits for that thread.
 */
package com.melrolor.avplayer;

import android.view.SurfaceView;

import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 播放工具类
 */

public class AVPlaySdkUtil implements AVPlaySdkCallBack {
    public static final int SDK_RESULT_OK                       = 0;
    /**
     * 播放状态
     */
    public static final int VIEDO_PLAY_FAILED = 8000;//播放失败
    public static final int ERROR_START_VIDEOCODEC_FAILED = 8001;//视频解码器初始化失败
    public static final int ERROR_START_AUDIOCODEC_FAILED = 8002;//音频解码器初始化失败
    public static final int ERROR_VIDEO_SPSFORMAT_FAILED = 8003;//视频SPS头出错
    public static final int ERROR_PLAYER_NO_STREAM = 8004;//播放器没有数据
    public static final int ERROR_NO_ENOUGH_MEMORY = 8005;//播放器内存分配失败
    public static final int ERROR_PLAYER_NOT_SUPPORT = 8006;//播放器初始化失败，不支持该设备

    public static final int PLAY_DISPLAY_SUCCESS = 10002;//解码成功
    public static final int STOP_SUCCESS = 10003;//停止播放成功

    private static final int ERR_BASE = 10000;
    private static final String TAG = "AVLiveUtil";
    // 播放成功标记
    public static boolean sPlaySuccess=false;
    /**
     * Copy of the most recent packet of type 0x01. startRecord writes it first so a recording
     * begins with header data.
     */
    private ByteBuffer mStreamHeadDataBuffer;
    private FileOutputStream mRecordFileOutputStream; // 码流文件输出流
    private AVPlaySdkMessageCallBack avPlaySdkMessageCallBack = null;
    private boolean mIsRecord = false; // 当前是否启动了录像
    private File mRecordFile = null;
    private static final int INPUT_STREAM_TIME=5;//码流输入重试最大次数
    /**
     * Retry budget for one processRealData call, reset to INPUT_STREAM_TIME (5) at the start of
     * each call.
     */
    private int  mStreamInputTimes=INPUT_STREAM_TIME;
    /**
     * 4 * 1024 * 1024 = 4,194,304 bytes, passed to OpenStream.
     */
    private static final  int  BUF_SIZE= 4 * 1024 * 1024;

    private AVPlaySdk mPlayer;
    /**
     * Thread from the latest stopPlayer; startPlayer joins it so a pending close cannot hit the
     * newly opened stream.
     */
    private Thread mStopThread;

    public AVPlaySdkUtil()
    {
        // The player reports back into this object through the callback registered below.
        mPlayer = new AVPlaySdk();

        mPlayer.SetCallBackInterface(this);

    }

    static
    {
        // Native library setup runs once, when this class is first initialized.
        AVPlaySdk.InitLib();
    }

    @Override
    public void PlaySuccessNotify() {
        Logger2.debug(TAG, "Play Success.");
        try {
            // Waits 500 ms on the notifying thread before reporting PLAY_DISPLAY_SUCCESS with what
            // set to 0.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        sendMessage(PLAY_DISPLAY_SUCCESS, 0);
    }

    @Override
    public void PictureSizeChgNotify() {
        Logger2.debug(TAG, "Recv picture size changed.");
        if (mPlayer != null)
        {
            int[] pPicWidth = new int[1];
            int[] pPitHeight = new int[1];
            mPlayer.GetPictureSize(pPicWidth, pPitHeight);
            Logger2.debug(TAG, "Current video size is:" + pPicWidth[0] + "x" + pPitHeight[0]);
        }
    }

    @Override
    public void MediaStreamLoadEndNotify(int iResult) {

        Logger2.debug(TAG, "Media stream load end with(" + iResult + ").");

        // A nonzero load result is logged only; playback is not started.
        if(iResult != 0)
        {
            return;
        }

        // Run is invoked only here in the shown code, so playback begins after a successful
        // load-end notification rather than in startPlayer.
        int iRet = mPlayer.Run();

        if (0 != iRet)
        {
            Logger2.debug(TAG, "Play stream error(" + iRet + ").");
        }
        else
        {
            Logger2.debug(TAG, "Play stream success.");
        }
    }

    @Override
    public void PlayEndNotify(int iResult) {
        Logger2.debug(TAG, "Play end with(" + iResult + ").");
    }

    @Override
    public void FileIndexNotify(int iIndex, boolean bIsPlayEnd) {

        if (bIsPlayEnd)
        {
            Logger2.debug(TAG, "Recv file index end, total len:" + iIndex);
        }

    }

    @Override
    public void CaptrueSuccessNotify(int[] imagebuffer, int length, int time) {

    }

    /**
     * 采用 实时码流+surView播放
     * @param hardwareDecodeMode 画面旋转方向
     */
    public void startPlayer(final SurfaceView surface, final boolean useGLES, final boolean useOpenGLES, boolean useHardWareDeocde,int hardwareDecodeMode)
    {

        int ret;

        sPlaySuccess=false;

        if (mStopThread != null) {
            try {
                // If interrupted, the interrupt flag is restored and startup goes ahead without
                // waiting further.
                mStopThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        // 播放库分配内存， 将播放库分配内存和启动播放两个流程分开
        {
            mPlayer.SetSurface(surface.getHolder().getSurface());
            // OpenStream only allocates the native player; the settings below are applied
            // afterward.
            ret = mPlayer.OpenStream(BUF_SIZE);
        }

        if(ret != SDK_RESULT_OK)
        {
            Logger2.error(TAG,"mPlayer.OpenStream() errorCode："+"[S]"+ret);
            // An open failure is reported as VIEDO_PLAY_FAILED with ERROR_START_VIDEOCODEC_FAILED
            // as what.
            sendMessage(VIEDO_PLAY_FAILED,ERROR_START_VIDEOCODEC_FAILED);
        }
        else
        {
            /* 参数中修改相关播放参数的， 需要在SetUseHardWareDecode之前 */


            mPlayer.setRotation(hardwareDecodeMode);
            // Rotation and render type are set before SetUseHardWareDecode, which is applied last
            // as the comment above requires.
            mPlayer.SetRenderType(useGLES, useOpenGLES);

            mPlayer.SetRealStream(true);

            mPlayer.SetUseHardWareDecode(useHardWareDeocde);

        }
    }

    private void sendMessage(int i, int viedoPlayFailed) {

        if (avPlaySdkMessageCallBack != null){
            // Sends the first argument as statusCode and the second as what, with a null object.
            // Without a listener, the message is dropped.
            avPlaySdkMessageCallBack.onMessageCallback(i, viedoPlayFailed, null);
        }
    }

    public void stopPlayer()
    {
        sPlaySuccess=false;
        mStopThread = new Thread(new Runnable(){
            @Override
            public void run() {
                // End, stop, then close, all off the caller's thread; the caller returns before
                // the stream is closed.
                mPlayer.EndStream();
                mPlayer.Stop();
                mPlayer.CloseStream();
            }
        });
        mStopThread.start();
    }
    /**
     * 处理实时预览数据
     *
     * @param imgeData
     * @param size
     */
    public void processRealData(int videoProtoolType, byte[] imgeData, int size)
    {

        mStreamInputTimes = INPUT_STREAM_TIME;
        do {
            try {
                // Retry trace: each 1012 result uses one of 5 tries and sleeps 100 ms. After the
                // fifth full result the count reaches 0 and the loop breaks, so there are at most
                // 5 calls and about 500 ms of waiting. Any other result breaks at once.
                if (AVPlaySdk.STREAM_BUF_FULL == mPlayer.InputStream(imgeData, size)) {
                    mStreamInputTimes--;
                    sleep(100);
                    if (mStreamInputTimes>0) {
                        continue;
                    } else {
                        break;
                    }
                };

            } catch (Exception e) {
                Logger2.error("listenermemory", "proreplay error:" + e.getMessage());
                // Nulling the data after an exception skips the header copy and makes any
                // recording write return false.
                imgeData = null;
            }
            break;
        } while (true);

        //处理头文件
        if (0x01 == videoProtoolType && imgeData != null) {
            // Replaces any earlier header with a fresh heap buffer holding the first size bytes of
            // this packet.
            mStreamHeadDataBuffer = ByteBuffer.allocate(size);
            for (int i = 0; i < size; i++) {
                mStreamHeadDataBuffer.put(imgeData[i]);
            }
        }

        // 如果准备录像，写码流数据，仅写纯数据
        if (mIsRecord && 4 == videoProtoolType) {
             // Only packets of type 4 are recorded, and only while recording is on.
             writeStreamData(imgeData, size);
        }


    }

    /**
     * 停止录像
     */
    public void stopRecord() {
        if (!mIsRecord) {
            return;
        }
        // The flag is cleared before the stream is closed, so processRealData stops writing first.
        mIsRecord = false;
        stopWriteStreamData();
    }

    /**
     * 停止录像，结束码流数据的写入
     */
    private void stopWriteStreamData() {

        if (mRecordFileOutputStream == null) {
            return;
        }

        // Both fields are cleared even if flush or close fails.
        try {
            mRecordFileOutputStream.flush();
            mRecordFileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mRecordFileOutputStream = null;
            mRecordFile = null;
        }

    }

    /**
     * 开始录像时，先写码流数据头
     *
     * @param file 录像文件
     *
     * @return
     */
    private boolean writeStreamHead(File file) {


        // 录像文件不存在或码流头数据为空时直接返回
        if (file == null || mStreamHeadDataBuffer == null) {
            // Recording cannot start until a type 0x01 packet has been seen.
            Logger2.error(TAG, "mStreamHeadDataBuffer is null!");
            return false;
        }

        // array() returns the heap buffer's backing array, whose length equals the size allocated
        // in processRealData.
        byte[] headData = mStreamHeadDataBuffer.array();
        if (headData == null) {
            return false;
        }
        // 写入码流数据头
        try {
            if (mRecordFileOutputStream == null) { // file
                // FileOutputStream without append truncates an existing file, so the header starts
                // at offset 0.
                mRecordFileOutputStream = new FileOutputStream(file);
            }
            mRecordFileOutputStream.write(headData, 0, headData.length);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (mRecordFileOutputStream != null) {
                try {
                    mRecordFileOutputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            mRecordFileOutputStream = null;
            // After a failed header write the saved header is dropped; a new type 0x01 packet is
            // needed before recording can start again.
            mStreamHeadDataBuffer = null;
        }
        return false;
    }
    /**
     * 启动录像
     *
     * @param photoDir
     *            录像文件存放目录
     * @param photoName
     *            录像文件名称
     *
     * @return true:启动录像成功， false：启动录像失败
     */
    public boolean startRecord(String photoDir, String photoName) {

        // 已启动录像，返回true
        if (mIsRecord) {
            return true;
        }

        // Order is create file, write header, then set mIsRecord; processRealData writes payload
        // only once all three steps succeed.
        if (!createRecordFile(photoDir, photoName)) {
            Logger2.error(TAG, "createRecordFile() fail \u521b\u5efa\u5f55\u50cf\u6587\u4ef6\u5931\u8d25");
            return false;
        }


        // 前拉录像时，写文件头
        if (!writeStreamHead(mRecordFile)) {
            Logger2.error(TAG, "writeStreamHead() \u5199\u6587\u4ef6\u5931\u8d25");
            // A failed header write deletes the file just created.
            removeRecordFile();
            return false;
        }

        mIsRecord = true;
        Logger2.notice(TAG, "\u542f\u52a8\u5f55\u50cf\u6210\u529f");
        return true;
    }
    /**
     * 删除码流文件
     */
    private void removeRecordFile() {
        try {
            if (mRecordFile != null) {
                mRecordFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mRecordFile = null;
        }
    }

    /**
     * 创建录像文件
     *
     * @param photoDir
     * @param photoName
     *
     * @return
     */
    private boolean createRecordFile(String photoDir, String photoName) {

        // Null or empty directory or name is rejected before any file access.
        if (photoDir == null || photoDir.equals("") || photoName == null || photoName.equals("")) {
            return false;
        }
        try {
            mRecordFile = new File(photoDir + File.separator + photoName);
            // An existing file is reused rather than replaced; its contents are truncated when
            // writeStreamHead opens it.
            if (mRecordFile != null && !mRecordFile.exists()) {
                mRecordFile.createNewFile();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            mRecordFile = null;
        }
        return false;
    }

    /**
     * 写码流数据
     *
     * @param streamData
     *            码流数据Buffer
     *
     * @return true 写成功
     */
    private boolean writeStreamData(byte[] streamData, int length) {

        if (streamData == null || length <= 0) {
            return false;
        }
        if (mRecordFile == null) {
            return false;
        }

        try {
            // Opens the stream lazily when none is open.
            if (mRecordFileOutputStream == null) { // file
                mRecordFileOutputStream = new FileOutputStream(mRecordFile);
            }
            mRecordFileOutputStream.write(streamData, 0, length);

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private void sleep(int i) {
        try {
            // An interrupt is only printed; the interrupt flag stays cleared.
            Thread.sleep(i);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    public void setAvPlaySdkMessageCallBack(AVPlaySdkMessageCallBack avPlaySdkMessageCallBack) {
        this.avPlaySdkMessageCallBack = avPlaySdkMessageCallBack;
    }
}
