/*
 * Runs the camera preview screen: it picks a portrait or landscape video fragment, binds
 * VerifyService and exchanges Messenger messages with it, and reacts to EventBus events about the
 * network and camera settings. Starting a preview is gated by the static previewIdle flag.
 * startPreview claims the flag and opens the camera asynchronously, and once the fragment's check
 * callback reports success it starts a frame-count watchdog. Failures release the flag, show an
 * overlay and may schedule a single retry. A background HandlerThread keeps asking the terminal to
 * enable keep-alive until the call stops throwing.
 */
package com.melrovo.activity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.melrovo.app.BaseApplication;
import com.melrovo.broadcast.NetWorkChangReceiver;
import com.melrovo.api.ResultCallback;
import com.melrovo.camera.manager.AppSettings;
import com.melrovo.camera.manager.CameraManager2;
import com.melrovo.camera.manager.ScreenLockManager;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.melrovo.devsetting.api.TerminalConfigApi;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.EventMsg;
import com.melrovo.entity.ShowCheckingEvent;
import com.melrovo.fragment.BaseVideoFragment;
import com.melrovo.fragment.LandVideoFragment;
import com.melrovo.fragment.PortVideoFragment;
import com.melrovo.service.VerifyService;
import com.hikvision.dmb.display.InfoDisplayApi;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.player.PreviewManager;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewActivity extends BaseActivity {

    /**
     * These are static so that the static handleBackPress can unbind using this connection.
     */
    private static ServiceBinding serviceConnection;
    private static boolean serviceBound;
    private TextView contentText;
    private Messenger serviceMessenger;
    private HandlerThread handlerThread;
    private BaseVideoFragment previewController;
    private View noNetworkLayout;
    private View noCameraLayout;
    /**
     * Static and shared across instances. It stays false from the moment startPreview claims it
     * until a failure branch or stopPreview sets it back to true.
     */
    private static boolean previewIdle = true;
    /**
     * Tracked by onResume and onPause; retries and camera_setting_change restarts run only while
     * it is true.
     */
    private static boolean isVisible = true;
    /**
     * Frame count seen at the previous watchdog tick; it holds -1 until the first sample.
     */
    private static long lastProtectStamp = -1;
    private Disposable protectDisposable;
    private Disposable retryDisposable;
    /**
     * Created during field initialization on the thread that constructs the activity, so it
     * handles messages on that thread's looper, which is the main thread.
     */
    private Handler eventHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message carries an EventMsg under the eventbus_msg key in its data Bundle; a
            // message without one is ignored.
            EventMsg eventMsg = (EventMsg) msg.getData().getSerializable("eventbus_msg");
            if (eventMsg == null) return;
            String msgId = eventMsg.getMsgId();
            switch (msgId) {
                case "camera_setting_change":
                    // Restarts only while the screen is visible, and only if the camera changed or
                    // nothing is running now.
                    if ((CameraManager2.getInstance().isCameraChanged()
                            || previewIdle) && isVisible) {
                        Logger2.debug("camera setting change re preview camera");
                        stopPreview();
                        startPreview();
                    }
                    break;
                case "received_checking_in_event":
                    if (previewController != null) {
                        previewController.addRecord((ShowCheckingEvent) eventMsg.getT());
                    }
                    break;
                case "device_config_changed":
                    if (previewController != null) {
                        previewController.refreshLogo();
                    }
                    break;
            }
        }
    };
    /**
     * Both overlay buttons use this listener; settings open only after the screen lock check
     * reports success.
     */
    private View.OnClickListener settingClickListener = v -> ScreenLockManager.getInstance().requestScreenLockCheck(getFragmentManager(),
            data -> {
                if (data.isSuccess()) {
                    AppSettings.getInstance().openSettings(this);
                }
            });
    private class ServiceBinding implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;
            serviceMessenger = new Messenger(service);
            // Sending what=0 with replyTo set lets the service send events back to the handler
            // wrapped by localMessenger.
            Message msg = new Message();
            msg.what = 0;
            msg.replyTo = localMessenger;
            Logger2.debug("onServiceConnected");
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            AppSettings.getInstance().setRunInBackground(false);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
            serviceMessenger = null;
        }
    }
    /**
     * Declared after eventHandler, so it captures the first, anonymous handler; reassigning
     * eventHandler in onCreate does not change it.
     */
    private Messenger localMessenger = new Messenger(eventHandler);

    /**
     * 判断是否为竖屏状态
     * return   true 竖屏状态 ，false 横屏状态
     */
    @Override
    public boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_verify_preview);
        AppSettings.getInstance().setInSettingView(false);
        EventBus.getDefault().register(this);
        InfoDisplayApi.setNavigationBarEnable(false);
        InfoDisplayApi.setStatusBarEnable(false);
        AppSettings.getInstance().setRunInBackground(false);
        // createPreviewController sets previewController and the surface callback before the
        // fragment is committed.
        getFragmentManager().beginTransaction().replace(R.id.fragmentPreview, createPreviewController()).commit();
        serviceConnection = new ServiceBinding();
        // The service is bound through the application context, so the binding is not tied to this
        // activity's lifetime; handleBackPress unbinds it.
        BaseApplication.getInstance().bindService(new Intent(this, VerifyService.class), serviceConnection, BIND_AUTO_CREATE);
        noNetworkLayout = findViewById(R.id.layoutNoNetwork);
        noCameraLayout = findViewById(R.id.layoutNoCamera);
        contentText = findViewById(R.id.tv_content);
        findViewById(R.id.tvSetting).setOnClickListener(settingClickListener);
        findViewById(R.id.tv_add).setOnClickListener(settingClickListener);
        // handlerThread is an instance field, so this check is true on every new instance.
        // eventHandler is then replaced by the keep-alive handler running on that thread.
        if (null == handlerThread) {
            handlerThread = new HandlerThread("hikdarkeyes");
            handlerThread.start();
            eventHandler = new KeepAliveHandler(handlerThread.getLooper());
        }
        // First keep-alive attempt; KeepAliveHandler re-posts message 1000 whenever the call
        // throws.
        eventHandler.sendEmptyMessage(1000);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppSettings.getInstance().setRunInBackground(false);
        AppSettings.getInstance().setInSettingView(false);
        // The bars are hidden again one second later on the scheduled executor, not on the main
        // thread.
        ThreadPoolManager.getInstance().getScheduledExecutor().schedule(() -> {
            InfoDisplayApi.setNavigationBarEnable(false);
            InfoDisplayApi.setStatusBarEnable(false);
        }, 1, TimeUnit.SECONDS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.info("onNewIntent");
        if (previewIdle && previewController != null) {
            previewController.refreshLogo();
        }
    }

    /// prepare preview
    private synchronized void startPreview() {
        // The check-and-set happens under the method's lock, so callers from the surface, network,
        // watchdog and retry threads cannot open the camera twice. Later calls return until
        // previewIdle is set back to true.
        if(previewIdle) {
            previewIdle = false;
        } else {
            return;
        }
        CameraManager2.getInstance().openCamera(new ResultCallback() {
            @Override
            public void onResult(BaseResultData resultData) {
                // The result is handled on the main thread. Success only installs the check
                // callback; the overlays are cleared when that callback reports success.
                ThreadPoolManager.getInstance().getMainExecutor().execute(() -> {
                    if (resultData.isSuccess()) {
                        Logger2.debug("CameraPreviewManager initCamera success");
                        // The fragment fires this callback later. Its failure path releases
                        // previewIdle and schedules a retry, the same as an unreachable camera.
                        previewController.setCheckCallback(new ResultCallback() {
                            @Override
                            public void onResult(BaseResultData resultData) {
                                if(resultData.isSuccess()) {
                                    startProtectCheck();
                                    // clear overlay
                                    noNetworkLayout.setVisibility(View.GONE);
                                    noCameraLayout.setVisibility(View.GONE);
                                } else {
                                    // preview fail
                                    previewIdle = true;
                                    showError(getString(R.string.can_not_connect_camera));
                                    scheduleRetry();
                                }
                            }
                        });
                    } else {
                        // The gate is released first so that a later surface, network or retry
                        // event can try again. Only the unreachable-camera-with-network case
                        // schedules a retry itself.
                        previewIdle = true;
                        Logger2.debug("CameraPreviewManager initCamera error");
                        //show no camera
                        if ("no_camera".equals(resultData.getMsg())) {
                            showNoCamera();
                        } else if (resultData.getCode() == 153) {
                            //account locked
                            showError(getString(R.string.preview_faile_user_locked));
                        } else if (resultData.getCode() == 1) {
                            //username or password error
                            showError(getString(R.string.preview_faile_usernameOrPasswordError));
                        } else {
                            //camera unreachable or no network
                            if (NetWorkChangReceiver.sNetwork) {
                                // A retry is scheduled only when the device reports a network;
                                // without one, the device_net_work_change event restarts the
                                // preview instead.
                                showError(getString(R.string.can_not_connect_camera));
                                scheduleRetry();
                            } else {
                                showError(getString(R.string.tips_no_network));
                            }
                        }
                    }
                });
            }
        });
    }

    // show no camera overlay
    private void showNoCamera() {
        noCameraLayout.setVisibility(View.VISIBLE);
        // The overlay's button takes focus so that key navigation lands on it.
        TextView tvAdd = findViewById(R.id.tv_add);
        tvAdd.setFocusable(true);
        tvAdd.requestFocus();
    }

    // show no network overlay with the given message
    private void showError(String msg) {
        // The same overlay serves every error text; only the message changes.
        noNetworkLayout.setVisibility(View.VISIBLE);
        TextView tvSetting = findViewById(R.id.tvSetting);
        tvSetting.setFocusable(true);
        tvSetting.requestFocus();
        contentText.setText(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    private void stopPreview() {
        Logger2.debug("stop preview");
        // The watchdog and any pending retry are cancelled first, so neither can restart a preview
        // that was stopped on purpose.
        cancelTasks();
        if (previewController != null) {
            previewController.onPreviewLoading();
        }
        CameraManager2.getInstance().stopPreview();
        // Cleared last, after the camera stop call, so that startPreview can claim the gate again.
        previewIdle = true;
    }

    /**
     * 屏幕方向改变，回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both orientations rebuild the fragment, and createPreviewController picks portrait or
        // landscape from the current configuration. commitAllowingStateLoss avoids the exception a
        // plain commit throws once state has been saved.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                if (previewController != null) {
                    previewController = null;
                }
                getFragmentManager().beginTransaction().replace(R.id.fragmentPreview, createPreviewController()).commitAllowingStateLoss();
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread; it is registered in onCreate and unregistered in
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg event) {
        switch (event.getMsgId()) {
            case "device_net_work_change":
                // The payload is a boolean where true means connected; the branch then also
                // requires NetWorkChangReceiver.sNetwork.
                boolean state = (boolean) event.getT();
                Logger2.debug("device network change，state is " + state);
                if(state) {
                    if(NetWorkChangReceiver.sNetwork) {
                        Logger2.debug("device network recover");
                        if(noNetworkLayout != null) {
                            noNetworkLayout.setVisibility(View.GONE);
                        }
                        // The preview restarts only when getCurrentCameraId() returns 1, and
                        // startPreview does nothing if a preview is already running.
                        if(CameraManager2.getInstance().getCurrentCameraId() == 1) {
                            Logger2.debug("network is return repreview camera");
                            startPreview();
                        }
                    }
                } else {
                    Logger2.debug("device network disconnect");
                    if(CameraManager2.getInstance().getCurrentCameraId() == 1) {
                        stopPreview();
                        showError(getString(R.string.tips_no_network));
                    }
                }
                break;
            case "camera_setting":
                // The preview is stopped before the settings screen opens.
                stopPreview();
                AppSettings.getInstance().openSettings(this);
                break;
        }
    }

    @Override
    protected void onExitConfirmed() {
        exitApp();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors onServiceConnected, which sets it to false.
        AppSettings.getInstance().setRunInBackground(true);
        EventBus.getDefault().unregister(this);
        if(eventHandler != null) {
            // Pending keep-alive retries are dropped before the thread quits.
            eventHandler.removeMessages(1000);
        }
        if(handlerThread != null) {
            handlerThread.quit();
        }
    }

    /**
     * Static, so it can be called without an instance. It calls enableKeepAlive with 0, where
     * onCreate's loop passes 1, and then unbinds VerifyService. A failure in the keep-alive call
     * is logged and does not stop the unbind.
     */
    public static void handleBackPress() {
        if(serviceBound && serviceConnection != null) {
            try {
                try {
                    TerminalConfigApi.enableKeepAlive("com.hikvision.hikdarkeyes", 0);
                } catch (Exception e) {
                    Logger2.error(e.toString());
                }
                BaseApplication.getInstance().unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private BaseVideoFragment createPreviewController() {
        if (isPortrait()) {
            previewController = new PortVideoFragment();
        } else {
            previewController = new LandVideoFragment();
        }
        previewController.setFragmentManager(getFragmentManager());
        previewController.setSurfaceCallback(surfaceCallback);
        return previewController;
    }

    /**
     * Field initializers run before onCreate, so this is already set when createPreviewController
     * hands it to each new fragment.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            startPreview();
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            stopPreview();
        }
    };

    // retries enabling keep-alive every second until it succeeds
    private class KeepAliveHandler extends Handler {
        KeepAliveHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Dropping queued copies of the same message first keeps at most one retry pending.
            removeMessages(msg.what);
            switch (msg.what) {
                case 1000:
                    try {
                        TerminalConfigApi.enableKeepAlive("com.hikvision.hikdarkeyes", 1);
                    } catch (Exception e) {
                        eventHandler.sendEmptyMessageDelayed(1000, 1000);
                    }
                    break;
            }
        }
    }

    /**
     * Watchdog: every 2 s, for camera id 1 with a running preview, it compares
     * PreviewManager.frameCount with the previous sample. For example, with 500 stored, a tick
     * that still reads 500 sleeps 200 ms; if the count is still 500, the preview is stopped and
     * restarted. Reading 512 instead does nothing except store 512.
     */
    private void startProtectCheck() {
        // An existing live subscription is kept, so repeated check successes do not stack
        // watchdogs.
        if(protectDisposable != null && !protectDisposable.isDisposed()) {
            return;
        }
        protectDisposable = Observable.interval(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if(CameraManager2.getInstance().getCurrentCameraId() == 1) {
                            if(!previewIdle) {
                                if(lastProtectStamp == PreviewManager.frameCount) {
                                    //check twice
                                    SystemClock.sleep(200);
                                    if(lastProtectStamp == PreviewManager.frameCount) {
                                        Logger2.error("protectPreview found the preview is stop");
                                        // stopPreview disposes this very subscription through
                                        // cancelTasks; a new watchdog starts only when the
                                        // restarted preview's check callback succeeds.
                                        stopPreview();
                                        startPreview();
                                    }
                                }
                                lastProtectStamp = PreviewManager.frameCount;
                            }
                        }
                    }
                });
    }

    private void cancelTasks() {
        if(protectDisposable != null && !protectDisposable.isDisposed()) {
            protectDisposable.dispose();
        }
        if(retryDisposable != null) {
            retryDisposable.dispose();
        }
    }

    /**
     * Despite using interval, this fires once: the first tick comes after 5 s, calls startPreview
     * if the screen is visible and then disposes the subscription. A retry that is still pending
     * blocks a new one.
     */
    private void scheduleRetry() {
        if(retryDisposable != null&& !retryDisposable.isDisposed()) {
            return;
        }
        retryDisposable = Observable.interval(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Ticks arrive on an RxJava background scheduler, so startPreview runs off
                        // the main thread; its UI updates are posted to the main executor.
                        Logger2.error("preview fail try to start rePreview");
                        if(isVisible) {
                            startPreview();
                        }
                        retryDisposable.dispose();
                    }
                });
    }
}
