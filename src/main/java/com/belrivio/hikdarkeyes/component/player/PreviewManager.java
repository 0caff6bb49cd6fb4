/*
 * Bridges a device's live preview stream into a player and reports each outcome to registered
 * listeners through one shared instance. startPreview stores the player, registers for its
 * messages, then asks the device SDK to start a single preview with this object as the data
 * callback. Incoming frames go through fRealDataCallBack to whatever player is current.
 * stopPreview stops and clears the player before stopping the device stream. Start, stop and
 * player messages each become a Result, built with 1, 2 or 0 as the first argument, and that
 * Result is handed to every listener.
 */
package com.belrivio.hikdarkeyes.component.player;

import android.util.Log;

import com.bravolin.HikDeviceUtil;
import com.bravolin.jni.HCNetSDKJNIUtil;
import com.hikvision.hikdarkeyes.R;
import com.hikvision.netsdk.RealPlayCallBack;
import com.belrivio.hikdarkeyes.component.base2.ActivityTracker;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgStream;
import com.belrivio.hikdarkeyes.entity.Result;
import com.melrolor.avplayer.AVPlaySdkMessageCallBack;
import com.melrolor.avplayer.AVPlaySdkUtil;

import java.util.concurrent.CopyOnWriteArrayList;

public class PreviewManager implements RealPlayCallBack, AVPlaySdkMessageCallBack {
    private static final String TAG = "a";
    /**
     * volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private static volatile PreviewManager INSTANCE;
    /**
     * Copy-on-write lets notifyListeners iterate over a snapshot while other threads add or remove
     * listeners.
     */
    private CopyOnWriteArrayList<ResultListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * volatile because SDK callback threads read it while startPreview and stopPreview replace or
     * clear it.
     */
    private volatile AVPlaySdkUtil player;
    /**
     * Counts frames across all previews and wraps. Once it exceeds 1,000,000, the next frame
     * resets it to 0 and then increments it, so after the first frame it stays between 1 and
     * 1,000,001.
     */
    public static long frameCount = 0;

    protected PreviewManager() {
    }

    public static PreviewManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PreviewManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PreviewManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * A null listener is ignored. Duplicates are kept, so a listener added twice is notified
     * twice.
     */
    public void addListener(ResultListener listener) {
        if(listener == null) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Removes one occurrence and returns whether the listener was present.
     */
    public boolean removeListener(ResultListener listener) {
        return listeners.remove(listener);
    }

    /**
     * avPlaySdkUtil must not be null, because it is dereferenced at once. The message callback is
     * registered before the stream starts, so player messages raised during start-up reach the
     * listeners.
     */
    public void startPreview(AVPlaySdkUtil avPlaySdkUtil, CfgStream stream, String channel) {
        player = avPlaySdkUtil;
        player.setAvPlaySdkMessageCallBack(this);
        startRealPlay(stream, channel);
    }


    /**
     * The player is cleared before the device stream stops. Frames still arriving are then
     * dropped, because fRealDataCallBack finds no player.
     */
    public void stopPreview(String channel) {
        if (player != null) {
            player.stopPlayer();
            player = null;
        }
        stopRealPlay(channel);
    }

    /**
     * 设置设备预览参数, 并注册监听
     */
    private void startRealPlay(CfgStream streamSet, String channel) {
        // The error code starts at -1 and is overwritten on both paths. If the SDK call throws,
        // the exception is only logged and listeners receive nothing.
        final Result result = new Result(1, -1, "");
        try {
            HikDeviceUtil.Result startResult = HCNetSDKJNIUtil.startSinglePreview(this, streamSet, channel, 0);
            if (!startResult.isRet()) {
                Logger2.error(TAG, "get stream error,try again");
                result.setErrorCode(startResult.getErrorCode());
                result.setMsg(startResult.getErrorMsg());
            } else {
                Logger2.info(TAG, "get stream success");
                // An error code of 0 marks success, and the message comes from a string resource.
                result.setErrorCode(0);
                result.setMsg(ActivityTracker.getApplication().getString(R.string.get_stream_successfully));

            }
            notifyListeners(result);

        } catch (Exception e) {
            Logger2.error(TAG, "error: ", e);
        }
    }

    private void stopRealPlay(String channel) {
        final Result result = new Result(2, -1, "");
        // There is no try block here, unlike in startRealPlay, so any exception from this call
        // reaches the stopPreview caller.
        HikDeviceUtil.Result stopResult = HCNetSDKJNIUtil.StopRealPlay(channel, 0);
        if (!stopResult.isRet()) {
            result.setErrorCode(stopResult.getErrorCode());
            result.setMsg(stopResult.getErrorMsg());
        } else {
            result.setErrorCode(0);
            result.setMsg(ActivityTracker.getApplication().getString(R.string.stop_stream_success));
        }
        notifyListeners(result);
    }


    @Override
    public void fRealDataCallBack(int i, int i1, byte[] bytes, int i2) {
        if (frameCount > 1000000) {
            frameCount = 0;
        }
        frameCount++;
        // A local copy guards against stopPreview nulling the field between the check and the
        // call.
        AVPlaySdkUtil currentPlayer = player;
        if ((currentPlayer != null)) {
            // Only the second, third and fourth arguments are forwarded. The first is not used.
            currentPlayer.processRealData(i1, bytes, i2);
        }
    }

    @Override
    public void onMessageCallback(int i, int i1, Object o) {
        // The second argument becomes the error code and the first becomes the message text. The
        // object is not used.
        notifyListeners(new Result(0, i1, "" + i));
    }

    private void notifyListeners(Result result) {
        for (ResultListener listener : listeners) {
            // Every notification is logged at error level, one line per listener.
            Log.e(TAG, "setResult: " + listener + " " + result.getMsg() + "  " + result.getType());
            if (listener != null) {
                listener.onResult(result);
            }
        }
    }

    /**
     * Receives Results on whichever thread raised them: the caller of start or stop, or the
     * player's message thread.
     */
    public interface ResultListener {
        void onResult(Result has);

    }
}
