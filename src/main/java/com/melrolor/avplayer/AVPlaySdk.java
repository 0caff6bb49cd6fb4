/*
 * Wraps a native playback library that plays raw stream data or files, keeping one native handle
 * in m_lHandle that every public call passes down. OpenStream or OpenFile creates or reuses that
 * handle, InputStream feeds data, Run hands the surface to the native side and starts playback,
 * and CloseStream or CloseFile destroys the handle. Native events come back through the public
 * notify methods, which forward them to the registered AVPlaySdkCallBack. A second path drives an
 * Android MediaCodec decoder directly. StartHardDecode configures it and starts a thread that
 * renders decoded frames, DecodeVideoFrame feeds it, and StopHardDecode joins that thread before
 * releasing the codec.
 */
package com.melrolor.avplayer;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.view.Surface;

import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 播放原始码流封装调用方法
 */
@SuppressLint("NewApi")
public class AVPlaySdk {
    /**
     * Tag used for every log line written by this class.
     */
    private static final String TAG = "AVPlaySdk";
    /*
     * 播放速度, PLAY_SPEED_NORMAL表示正常播放，大于为快放，小于为慢放
     */
    public static final int PLAY_SPEED_SLOW_16 = 1;        //慢放1/16
    public static final int PLAY_SPEED_SLOW_8 = 2;        //慢放1/8
    public static final int PLAY_SPEED_SLOW_4 = 3;        //慢放1/4
    public static final int PLAY_SPEED_SLOW_2 = 4;        //慢放1/2
    public static final int PLAY_SPEED_NORMAL = 5;        //正常速度
    public static final int PLAY_SPEED_FAST_2 = 6;        //2倍快放
    public static final int PLAY_SPEED_FAST_4 = 7;        //4倍快放
    public static final int PLAY_SPEED_FAST_8 = 8;        //8倍快放
    public static final int PLAY_SPEED_FAST_16 = 9;        //16倍快放
    
    /*
     * 音量大小范围
     */
    public static final int VOLUME_FULL = 100;            //音量最大值
    public static final int VOLUME_NORMAL = 50;            //音量中等值
    public static final int VOLUME_SILENCE = 0;            //音量最小值
    
    /**
     * InputStream returns this when the native buffer block is full. The caller must pass the same
     * data again later; AVPlaySdkUtil.processRealData retries up to five times.
     */
    public static final int STREAM_BUF_FULL = 1012;       //缓冲区满后返回
    public static final int ERROR_CODE_SUCCESS = 0;            //操作成功
    
    /**
     * Surface handed to the native player on each Run and used as the MediaCodec output in
     * StartHardDecode unless capture mode is on. It must be set before either of those runs.
     */
    private Surface mSurface = null;
    private AVPlaySdkCallBack m_callbackInterface = null;
    /**
     * 0 means no native handle exists. The wrappers pass this value unchanged, so a call made
     * while it is 0 reaches native code with a zero handle.
     */
    private long m_lHandle = 0;     //播放句柄，点播和直播公用句柄

    static
    {
        // Loads the native library once, when the class is first initialized, so it is in place
        // before any native method here is called.
        System.loadLibrary("AVPlaySdk");
    }
    
    /**
     * Listener that the notify methods forward to. While it is null, events are dropped.
     */
    public void SetCallBackInterface(AVPlaySdkCallBack callbackInterface)
    {
        m_callbackInterface = callbackInterface;
    }
    
    public void SetSurface(Surface surface)
    {
        mSurface = surface;
    }
    
    /**
     * 开启原始码流播放
     * @param iBufSize 播放器缓冲区大小
     * @return 0表示成功，其他值表示失败
     */
    public int OpenStream(int iBufSize)
    {
        // An existing handle is reused: only its current stream is closed and the handle itself
        // stays alive.
        if (0 != m_lHandle)
        {
            CloseStream(m_lHandle);
        }
        else
        {
            // No handle yet, so one is created; a zero result means creation failed and nothing
            // else is attempted.
            m_lHandle = CreateHandle();
            
            if (0 == m_lHandle)
            {
                Logger2.error(TAG, "CreateHandle error.");
                return -1;
            }
        }
        
        // First call: the handle is 0, so CreateHandle runs and then the stream opens with
        // iBufSize. A nonzero result destroys the handle and resets it to 0, so the next
        // OpenStream starts with a fresh handle.
        int iRet = OpenStream(m_lHandle, iBufSize);
        
        if (0 != iRet)
        {
            DestoryHandle(m_lHandle);
            
            m_lHandle = 0;
        }
        return iRet;
    }
    
    /**
     * 输入原始码流
     * @param buffer 码流buffer
     * @param iSize buffer长度
     * @return 0表示输入成功， 1012表示当前buffer块已满，播放线程正在解码
     */
    public int InputStream(byte[] buffer, int iSize)
    {
        // Returns STREAM_BUF_FULL (1012) when the current block is full; the same data has to be
        // offered again.
        return InputStream(m_lHandle, buffer, iSize);
    }
    
    /**
     * 清空播放缓冲区
     */
    public int ClearStream()
    {
        return ClearStream(m_lHandle);
    }
    
    /**
     * 结束播放
     * @return 0表示成功
     */
    public int EndStream()
    {
        return EndStream(m_lHandle);
    }
    
    /**
     * 关闭播放
     * @return 0表示成功
     */
    public int CloseStream()
    {
        // With no handle this does nothing and still returns 0. Otherwise the stream is closed
        // before the handle is destroyed, and the field is cleared so later calls see 0.
        if (0 != m_lHandle)
        {
            CloseStream(m_lHandle);
            DestoryHandle(m_lHandle);
            
            m_lHandle = 0;
        }
        return 0;
    }
    

    /**
     * Library-wide setup. AVPlaySdkUtil calls it from its static initializer, before it creates
     * any player.
     */
    public native static int InitLib();
    
    /**
     * 开启文件播放
     *
     * */
    public int  OpenFile(String path)
    {
        // Same handle rule as OpenStream: an open handle is kept and only its file is closed,
        // while a failed open destroys the handle and resets the field to 0.
        if (0 != m_lHandle)
        {
            CloseFile(m_lHandle);
        }
        else
        {
            m_lHandle = CreateHandle();

            if (0 == m_lHandle)
            {
                Logger2.error(TAG, "CreateHandle error.");
                return -1;
            }
        }

        int iRet = OpenFile(m_lHandle, path);

        if (0 != iRet)
        {
            DestoryHandle(m_lHandle);
            m_lHandle = 0;
        }
        return iRet;

    }
    /* *
     * 关闭文件播放
     * */
    public int CloseFile() {
        // Closes the file, then destroys the handle; with no handle it only returns 0.
        if (0 != m_lHandle) {
            CloseFile(m_lHandle);
            DestoryHandle(m_lHandle);

            m_lHandle = 0;
        }
        return 0;
    }
    /**
     * 开始播放
     * @return 0表示成功
     */
    public int Run() {

        // The surface is pushed to the native side on every Run, so a SetSurface made after
        // opening still takes effect here.
        SetSurface(m_lHandle,mSurface);
        return Run(m_lHandle);
    }
    
    /**
     * 停止播放
     * @return 0
     */
    public int Stop()
    {
        // The native result is discarded; this always reports 0.
        Stop(m_lHandle);
        return 0;
    }
    
    /**
     * 文件回放中，切换（加减速、正放、倒放）播放
     * @return 0表示成功
     */
    public int Reverse()
    {
        return Reverse(m_lHandle);
    }
    
    /**
     * 暂停播放
     * @param bPause true表示暂停，false表示恢复播放
     * @return 0表示成功
     */
    public int Pause(boolean bPause)
    {
        return Pause(m_lHandle, bPause);
    }
    
    /**
     * 获取当前开流播放的视频时长
     * @param time int[1]，用于返回当前视频时长，单位为s
     * @return 0表示成功
     */
    public int GetFileTime(int[] time)
    {
        return GetFileTime(m_lHandle, time);
    }
    
    /**
     * 获取当前开流播放的视频分辨率
     * @param width int[1]，用于返回视频宽度
     * @param height int[1]，用于返回视频高度
     * @return 0表示成功
     */
    public int GetPictureSize(int[] width, int[] height)
    {
        return GetPictureSize(m_lHandle, width, height);
    }
    
    /**
     * 获取当前播放时间
     * @param time int[1]，用于返回视频已播放时长，单位为s
     * @return 0表示成功
     */
    public int GetCurTime(int[] time)
    {
        return GetCurTime(m_lHandle, time);
    }
    
    /**
     * 设置开始播放时间
     * @param time 播放视频时间点，单位为s
     * @return 0表示成功
     */
    public int  SetCurTime(int time)
    {
        return SetCurTime(m_lHandle, time);
    }
    
    /**
     * 获取当前时间
     * @param absTime int[1]用于返回当前时间（UTC时间），单位为s
     * @return 0表示成功
     */
    public int GetCurrentAbsTime(int[] absTime)
    {
        return GetCurrentAbsTime(m_lHandle, absTime);
    }
    
    /**
     * 设置加速播放倍数
     * @param speed 播放倍数，使用播放回放速度几个常量
     * @return 0表示成功
     */
    public int SetSpeed(int speed)
    {
        // Takes a PLAY_SPEED_ value: 1 is 1/16 speed, 5 is normal and 9 is 16x.
        return SetSpeed(m_lHandle, speed);
    }
    

    public int StepFrame(boolean bStep)
    {
        return StepFrame(m_lHandle, bStep);
    }
    
    /**
     * 设置音量
     * @param nVolume 音量范围为0-100
     * @return 0表示成功
     */
    public int SetVolume(int nVolume)
    {
        // Expected range is VOLUME_SILENCE (0) to VOLUME_FULL (100).
        return SetVolume(m_lHandle, nVolume);
    }
    
    /**
     * 获取当前音量值
     * @param nVolume int[1],当前音量大小
     */
    public int GetVolume(int[] nVolume)
    {
        return GetVolume(m_lHandle, nVolume);
    }
    
    /**
     * 设置静音模式
     * @param bSilence true表示静音模式，false为普通模式
     * @return 0表示成功
     */
    public int SetSilence(boolean bSilence)
    {
        return SetSilence(m_lHandle, bSilence);
    }
    
    /**
     * 是否原始码流模式
     * @param bStream true表示原始码流模式，false为文件模式
     * @return 0表示成功
     */
    public int SetRealStream(boolean bStream)
    {
        return SetRealStream(m_lHandle, bStream);
    }
    
    /**
     * 设置是否使用硬解码
     * @param isHardWare true表示使用硬解码，false表示使用软解码
     * @return 0表示成功
     */
    public int SetUseHardWareDecode(boolean isHardWare)
    {
        return SetUseHardWareDecode(m_lHandle, isHardWare);
    }
    
    /**
     * 设置渲染方式
     * @param bUseGLES true表示使用GLES2.0渲染，false表示使用ANativeWindows渲染，bUseOpenGLES为true时，此参数无效
     * @param bUseOpenGLES true表示使用OpenGLES直接画YUV图像，false表示外部使用SurfaceView渲染YUV图像
     * @return 0表示成功
     */
    public int SetRenderType(boolean bUseGLES, boolean bUseOpenGLES)
    {
        return SetRenderType(m_lHandle, bUseGLES, bUseOpenGLES);
    }
    
    /**
     * 设置音频变速不变调特性
     * @param bEnable true表示开启变速不变调，false表示关闭
     * @return 0表示成功
     */
    public int SetSoundStretch(boolean bEnable)
    {
        return SetSoundStretch(m_lHandle, bEnable);
    }
    
    /**
     * 设置音频降噪特性
     * @param bEnable true表示开启音频去噪，false表示关闭
     * @return 0表示成功
     */
    public int SetSoundDenoise(boolean bEnable)
    {
        return SetSoundDenoise(m_lHandle, bEnable);
    }
    
    /**
     * 设置画面拉伸自适应模式
     * @param bSelfAdaption true表示自适应，false表示全屏显示
     * @return 0表示成功
     */
    public int SetSelfAdaption(boolean bSelfAdaption)
    {
        return SetSelfAdaption(m_lHandle, bSelfAdaption);
    }
    
    /**
     * 设置是否支持双码流预览，单个控件预览方式下，可以切换码流播放
     * @param bDouble true表示支持，false表示不支持
     * @return 0表示成功
     */
    public int SetShowDouble(boolean bDouble)
    {
        return SetShowDouble(m_lHandle, bDouble);
    }
    
    /**
     * 控件大小变化时，调用此接口更新画面大小
     * @return 0表示成功
     */
    public int NotifySizeChged()
    {
        return NotifySizeChged(m_lHandle);
    }

    ///Callback

    /**
     * 图像大小变化通知
     */
    public void PictureSizeChgNotify()
    {
        // Each notify method forwards only when a listener is registered; the event is lost
        // otherwise.
        if (null != m_callbackInterface)
        {
            m_callbackInterface.PictureSizeChgNotify();
        }
    }

    /**
     * 文件播放结束通知
     * @param iResult 播放结束结果
     */
    public void PlayEndNotify(int iResult){ if (null != m_callbackInterface) {
        m_callbackInterface.PlayEndNotify(iResult);
    }
    }

    /**
     * 文件名称索引信息接口
     * @param iIndex 文件名称索引
     * @param bIsPlayEnd true表示索引信息传递结束
     */
    public void FileIndexNotify(int iIndex, boolean bIsPlayEnd)
    {
        if (null != m_callbackInterface)
        {
            m_callbackInterface.FileIndexNotify(iIndex, bIsPlayEnd);
        }
    }
    
    /**
     * 播放成功
     */
    public void PlaySuccessNotify()
    {
    if (null != m_callbackInterface)
                {
                        m_callbackInterface.PlaySuccessNotify();
                }
    }
    
    /**
     * 回放加载结束消息通知
     */
    public void MediaStreamLoadEndNotify(int iResult)
    {
    if (null != m_callbackInterface)
                {
                        m_callbackInterface.MediaStreamLoadEndNotify(iResult);
                }
    }

    /**
     * 释放库资源
     */
    public  native static void FiniLib();
    
    private  native long CreateHandle();
    private  native void DestoryHandle(long iHandle);
    private  native int OpenStream(long iHandle,int iBufSize);
    private  native int InputStream(long iHandle,byte[] buffer, int iSize);
    private  native int ClearStream(long iHandle);
    private  native int EndStream(long iHandle);
    private  native int CloseStream(long iHandle);
    private  native int OpenFile(long iHandle, String path);
    private  native int CloseFile(long iHandle);


    private  native int Run(long iHandle);
    private  native int Stop(long iHandle);
    private  native int Reverse(long iHandle);
    private  native int Pause(long iHandle,boolean bPause);
    private  native int GetFileTime(long iHandle,int[] piTime);
    private  native int GetPictureSize(long iHandle,int[]  piWidth,int[] piHeight);
    private  native int GetCurTime(long iHandle,int[] piTime);
    private  native int SetCurTime(long iHandle,int iTime);
    private  native int GetCurrentAbsTime(long iHandle,int[] piAbsTime);
    private  native int SetSpeed(long iHandle,int iSpeed);
    private  native int StepFrame(long iHandle,boolean bStepFrame);
    private  native int SetVolume(long iHandle,int iVolume);
    private  native int GetVolume(long iHandle,int[] piVolume);
    private  native int SetSilence(long iHandle,boolean bSilence);
    private  native int SetRealStream(long iHandle,boolean bRealStream);
    private  native int SetUseHardWareDecode(long iHandle,boolean bUseHW);
    private  native int SetRenderType(long iHandle,boolean bUseGLES,boolean bUseOpenGLES);
    private  native int SetSoundStretch(long iHandle, boolean bSoundStretch);
    private  native int SetSoundDenoise(long iHandle,boolean bSoundDenoise);
    private  native int SetSelfAdaption(long iHandle,boolean bSelfAdaption);
    private  native int SetShowDouble(long iHandle,boolean bShowDoule);
    private  native int NotifySizeChged(long iHandle);
    private  native void SetSurface(long iHandle,Surface surface);

    /**
     * Runs ThreadVideoDequeueOutput. StartHardDecode sets it, and StopHardDecode joins and clears
     * it.
     */
    private Thread mHardDecodeThread = null;

    /**
     * When true, the decoder is configured with no output surface, so decoded frames are not
     * drawn.
     */
    private boolean mIsCapture = false;

    /**
     * Quarter-turn index from 0 to 3, turned into rotation-degrees by StartHardDecode. Any other
     * value leaves the key unset.
     */
    private int rotation=0;
    
    private MediaCodec mVideoCodec = null;
    private ByteBuffer[] mVideoInputBuffers = null;
    /**
     * One instance reused by the output thread for every dequeueOutputBuffer call.
     */
    private MediaCodec.BufferInfo  mBufferInfo = new MediaCodec.BufferInfo();

    /**
     * Makes the output thread send PlaySuccessNotify only for the first decoded frame.
     */
    boolean mIsNotifyPlaySuccess = false;
    /**
     * Written by the caller in StopHardDecode and StartHardDecode and read by the output thread's
     * loop, hence volatile.
     */
    volatile boolean mIsExit = false;

    /**
     * Format codes accepted by StartHardDecode.
     */
    int  VIDEO_FORMAT_H264 = 1;
    int  VIDEO_FORMAT_H265 = 2;
    

    private boolean StartHardDecode(int iVideoFormat, int iWidth, int iHeight)
    {
        Logger2.info(TAG, "InitVideocodec format: " + iVideoFormat + "~~~iWidth:"+iWidth+"iHeight:"+iHeight);

        String mime = "video/avc";
        // Maps the format code to a MIME type: 1 gives video/avc and 2 gives video/hevc. Any other
        // code fails before a decoder is looked up.
        if (VIDEO_FORMAT_H265 == iVideoFormat)
        {
            mime = "video/hevc";
        }
        else if (VIDEO_FORMAT_H264 == iVideoFormat)
        {
            mime = "video/avc";
        }
        else
        {
            Logger2.error(TAG, "Video formate(" + iVideoFormat + ") not support.");
            return false;
        }

        /**
         * 通过格式找到可以解码的解码器
         */
        MediaCodecInfo mediaCodecInfo = ChooseCodec(mime);

        // No installed decoder handles this MIME type, so hardware decoding cannot start.
        if (null == mediaCodecInfo)
        {
            Logger2.error(TAG, "Video formate(" + mime + ") not support.");
            return false;
        }

        /**
         * 设置解码的格式与大小
         */

        MediaFormat mediaFormat = MediaFormat.createVideoFormat(mime, iWidth, iHeight);


        if (null == mediaFormat)
        {
            Logger2.error(TAG, "createVideoFormat error.");
            return false;
        }

        /**
         * 设置画面旋转角度
         */

        switch (rotation){
            // Example: rotation 1 sets rotation-degrees to 90, and rotation 3 sets it to 270.
            case 0:
                mediaFormat.setInteger("rotation-degrees",0);
                break;
            case 1:
                mediaFormat.setInteger("rotation-degrees",90);
                break;
            case 2:
                mediaFormat.setInteger("rotation-degrees",180);
                break;
            case 3:
                mediaFormat.setInteger("rotation-degrees",270);
                break;


        }

        try {

            String name = mediaCodecInfo.getName();
            Logger2.info(TAG, "Get video decoder name:" + name);
            // The decoder is created by the exact name ChooseCodec found, not by MIME type.
            mVideoCodec = MediaCodec.createByCodecName(name);

            /**
             * 配置解码器
             */
            if (mIsCapture)
            {
                // Capture mode: there is no output surface, so frames are decoded but not
                // rendered.
                mVideoCodec.configure(mediaFormat, null, null, 0);
            }
            else
            {
                mVideoCodec.configure(mediaFormat, mSurface, null, 0);
            }

                // Start, flush, then take the input buffer array; DecodeVideoFrame indexes this
                // array with the indices dequeueInputBuffer returns.
                mVideoCodec.start();
                mVideoCodec.flush();
                mVideoInputBuffers = mVideoCodec.getInputBuffers();

            /* 开启数据读取线程 */
            mIsExit = false;
            // The exit flag must be cleared before this thread starts, or its loop would end
            // immediately.
            mHardDecodeThread = new Thread(new ThreadVideoDequeueOutput());
            mHardDecodeThread.start();

        }
        catch(Exception e)
        {
            // Any failure in create, configure or start ends here. A codec that was already
            // created is stopped and released so that no decoder is left allocated.
            Logger2.error(TAG, "InitVideocodec exception: ", e);

            /* 异常，释放解码器资源 */
            if (mVideoCodec != null)
            {
                mVideoCodec.stop();
                mVideoCodec.release();
                mVideoCodec = null;
            }

            return false;
        }

        // Success path: clears the exit flag and the one-shot success flag.
        mIsExit = false;
        mIsNotifyPlaySuccess = false;
        return true;
    }

    /**
     * 退出播放线程，释放android硬解码器
     */
    private void StopHardDecode()
    {
        /* 设置退出标记位 */
        mIsExit = true;

        /* 等待线程退出 */
        if (mHardDecodeThread != null)
        {
            try
            {
                // Waits until the output thread has left its loop, so it is not dequeuing while
                // the codec is stopped and released.
                mHardDecodeThread.join();
            }
            catch (Exception e)
            {
                Logger2.debug(TAG, "Problem stopping hard decode thread: ", e);
            }

            mHardDecodeThread = null;
        }

        /* 停止并释放解码器 */
        if (mVideoCodec != null)
        {
            try
            {
                mVideoCodec.stop();
            }
            catch (IllegalStateException e)
            {
                /* 停止失败时，直接释放当前解码器 */
                Logger2.debug(TAG, "Problem stopping video codec: ", e);
            }
            // Release runs even if stop threw, so the codec is freed in both cases.
            mVideoCodec.release();
            mVideoCodec = null;
        }
        mVideoInputBuffers = null;
    }

    /**
     * 输入视频帧数据
     */
    private void DecodeVideoFrame(byte[] decData, int decSize, long time)
    {
        // Frames that arrive after an exit request, or that are empty, are dropped.
        if (mIsExit)
        {
            return;
        }

        if(decSize <= 0)
        {
            return;
        }

        // Waits up to 1,000,000 microseconds (1 s) for a free input buffer. If none frees up, the
        // frame is dropped without an error.
        int inputBufferIndex = mVideoCodec.dequeueInputBuffer(1000000);
        
        /* 将数据放入当前可以用的InputBuffer中 */
        if (inputBufferIndex >= 0) {
            try {
                // The clear below resets position to 0 and limit to capacity. Without it, a reused
                // buffer could keep an old position and put would write at an offset or overflow.
                ByteBuffer inputBuffer = mVideoInputBuffers[inputBufferIndex];

                /* （关键操作）清空InputBuffer */
                ((Buffer) inputBuffer).clear();

                // Oversized frames are cut to the buffer capacity. A 300,000-byte frame into a
                // 262,144-byte buffer queues only the first 262,144 bytes.
                if (decSize > inputBuffer.capacity()) {

                    Logger2.info(TAG, "InputBuffer capacity is less....");
                    decSize = inputBuffer.capacity();
                }

                /* decData -> inputBuffer */
                inputBuffer.put(decData, 0, decSize);

                /* 通知硬件提取数据解码 */
                mVideoCodec.queueInputBuffer(inputBufferIndex, 0, decSize,
                        0, 0);
            } catch (Exception e) {
                // Errors from put or queueInputBuffer are only logged; that frame is lost.
                Logger2.error(TAG, "InputDataToVideoCodec exception: ", e);
            }
        }
    }

    /**
     * 查找支持指定类型的视频解码器
     */
    private MediaCodecInfo ChooseCodec(String mimeType)
    {

        // Returns the first decoder, in MediaCodecList order, that lists the MIME type (compared
        // ignoring case). Encoders are skipped, and null is returned when nothing matches.
        int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++)
        {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder())
            {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++)
            {
                if (types[j].equalsIgnoreCase(mimeType))
                {
                    return codecInfo;
                }
            }
        }
        return null;
    }
    
    /**
     * 视频硬解码数据线程
     */
    class ThreadVideoDequeueOutput implements Runnable
    {
        /**
         * Polls decoded output until mIsExit is set, drawing each frame to the configured surface.
         */
        @Override
        @SuppressLint("NewApi")
        public void run()
        {


            try{

                while (!mIsExit)
                {
                    // Waits at most 1000 microseconds (1 ms) for a decoded frame.
                    int outputIndex = mVideoCodec.dequeueOutputBuffer(mBufferInfo, 1000);

                    // Negative results, both try-again and informational codes, are all treated as
                    // idle and followed by a 5 ms sleep.
                    if (outputIndex >= 0)
                    {
                        /* 首次成功调用解码器， 输出视频信息 */
                        if (mIsNotifyPlaySuccess == false)
                        {
                            Logger2.info(TAG, "Play success by use hardware decode.");
                            mIsNotifyPlaySuccess = true;
                            if (null != m_callbackInterface)
                            {
                                m_callbackInterface.PlaySuccessNotify();
                            }
                        }
                        
                        /* true, 渲染画面到Surface上 */
                        mVideoCodec.releaseOutputBuffer(outputIndex, true);
                    }
                    else
                    {
                        Thread.sleep(5);
                    }

                }

            } catch (Exception e) {
                // Any exception, including one from a codec that has been stopped, ends the
                // thread; it is logged at info level.
                Logger2.info(TAG, "ThreadVideoDequeueOutput exception.", e);
            } finally {
                Logger2.info(TAG, "ThreadVideoDequeueOutput exit.");
            }
        }
    }

    /**
     * Applied only at the next StartHardDecode, because the media format is built there.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
