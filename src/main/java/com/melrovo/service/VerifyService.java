package com.melrovo.service;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.melrovo.activity.DialogActivityFace;
import com.melrovo.app.BaseApplication;
import com.melrovo.broadcast.NetWorkChangReceiver;
import com.melrovo.api.DataService;
import com.melrovo.api.EventCallback;
import com.melrovo.api.ResultCallback;
import com.melrovo.camera.manager.AppSettings;
import com.melrovo.camera.manager.CameraManager;
import com.melrovo.camera.manager.CardSwingManager;
import com.melrovo.camera.manager.IsapiDispatcher;
import com.melrovo.camera.manager.SignDataServiceImpl;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.CameraEventBackData;
import com.melrovo.entity.CardEventBackData;
import com.melrovo.entity.EventMsg;
import com.melrovo.entity.ShowCheckingEvent;
import com.melrovo.entity.data.EventNotificationAlert;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.hikvision.dmb.util.InfoUtilApi;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.base2.SpeechPlayer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyService extends Service {
    public static boolean networkOnline = true;
    private EventCallback cardListener;
    private Disposable uploadTimer;
    private EventProcessor eventProcessor;
    /**
     * Message 0 registers the reply messenger used by sendToUi. Message 1 re-initialises the
     * camera on request.
     */
    private Messenger messenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0) {
                VerifyService.uiMessenger = msg.replyTo;
                Logger2.debug("service uiMessenger is init");
            }
            else if(msg.what == 1) {
                VerifyService.this.initCamera();
                Logger2.debug("received re defend camera");
            }

        }
    });
    private NetWorkChangReceiver networkReceiver;
    private DataService configListener;
    /**
     * This is static and shared by every caller of sendToUi. It is cleared in onDestroy so that
     * nothing is sent to a stale client.
     */
    private static Messenger uiMessenger;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding means a UI client is attached, which overrides the background flag that onCreate
        // set.
        AppSettings.getInstance().setRunInBackground(false);
        return this.messenger.getBinder();
    }

    /**
     * Messages go out with what = 0 and carry the EventMsg in the bundle under "eventbus_msg".
     * Before a client has registered, they are only logged.
     */
    public static void sendToUi(EventMsg msg) {
        try {
            if(VerifyService.uiMessenger != null) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putSerializable("eventbus_msg", msg);
                message.setData(bundle);
                VerifyService.uiMessenger.send(message);
            }
            else {
                Logger2.info("uiMessenger is null");
            }

            return;
        }
        catch(RemoteException e) {
            Logger2.error(e.toString());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        InfoUtilApi.addProtection(this.getPackageName(), "com.hikvision.hikdarkeyes:remote", false, "com.melrovo.service.VerifyService", "com.melrovo.VerifyService");
        InfoUtilApi.enableProtection(this.getPackageName(), true);
        // The service starts as background until a client binds.
        AppSettings.getInstance().setRunInBackground(true);
        this.eventProcessor = new EventProcessor(this);
        Logger2.info("service onCreate");
        // No registration happens here, because it waits for activation inside startTimer.
        this.startTimer();
    }

    /**
     * EventBus registration comes first so that the events fired by the listeners set up below are
     * received. The upload timer starts last, after the camera and the dispatcher are initialised.
     */
    private void registerAll() {
        EventBus.getDefault().register(this);
        this.eventProcessor.startCleanupTimer();
        this.registerNetworkReceiver();
        this.registerConfigListener();
        this.registerCardListener();
        this.initCamera();
        BaseApplication.initLanguage();
        this.eventProcessor.startUploadTimer();
    }

    // Polls every second until the device is activated, then registers everything once.
    private void startTimer() {
        this.uploadTimer = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).subscribe(aLong -> {
            if(AppSettings.getInstance().isActivated()) {
                VerifyService.this.registerAll();
                // Disposing inside the tick means registerAll runs once per service instance.
                VerifyService.this.uploadTimer.dispose();
            }
        });
    }

    private void registerNetworkReceiver() {
        this.networkReceiver = new NetWorkChangReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(this.networkReceiver, intentFilter);
    }

    private void registerConfigListener() {
        this.configListener = new SignDataServiceImpl(new ResultCallback() {
            @Override
            public void onResult(BaseResultData data) {
                VerifyService.sendToUi(new EventMsg("device_config_changed"));
            }
        });
        // The listener is attached before init so that config results arriving during init are not
        // missed.
        IsapiDispatcher.getInstance().setDataListener(this.configListener);
        IsapiDispatcher.getInstance().init(this);
    }

    private void registerCardListener() {
        CardSwingManager.getInstance().startSwingCard(null);
        CardSwingManager.getInstance().setCallback(new ResultCallback<CardEventBackData>() {
            @Override
            public void onResult(BaseResultData<CardEventBackData> data) {
                if(data != null) {
                    CardEventBackData resultT = data.getT();
                    if(resultT != null) {
                        // The display event is built from the card before the alert. The two are
                        // built independently, one from the employee lookup and one from the card
                        // info.
                        CameraEventBackData cameraEvent = VerifyService.this.eventProcessor.createCameraEventFromCard(resultT);
                        VerifyService.this.showCheckingEvent(cameraEvent);
                        final EventNotificationAlert alert = VerifyService.this.eventProcessor.createAlert(resultT);
                        VerifyService.this.eventProcessor.uploadAlert(alert);
                    }
                }
            }
        });
    }

    /**
     * This runs on the display executor. A null show event means the configuration suppresses the
     * display.
     */
    private void showCheckingEvent(final CameraEventBackData cameraEvent) {
        ThreadPoolManager.getInstance().getDisplayExecutor().execute(new Runnable() {
            public void run() {
                final ShowCheckingEvent showEvent = VerifyService.this.eventProcessor.createShowEvent(cameraEvent);
                if(showEvent == null) {
                    return;
                }
                // While the settings screen is open, the event goes to the bound UI instead of
                // opening the dialog.
                if(AppSettings.getInstance().isInSettingView()) {
                    VerifyService.sendToUi(new EventMsg("received_checking_in_event", showEvent));
                }
                else {
                    Logger2.debug("DialogActivityFace startActivity");
                    Intent intent = new Intent(VerifyService.this, DialogActivityFace.class);
                    intent.putExtra("checking_in_event", showEvent);
                    // Android requires a new task when an activity is started from a Service
                    // context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    VerifyService.this.startActivity(intent);
                }
            
            }
        });
    }

    /**
     * This is synchronized because it is called from the messenger handler, the activation timer
     * and EventBus main-thread events.
     */
    private synchronized void initCamera() {
        Logger2.info("service initCamera");
        // The previous camera session is torn down first so that only the new listener receives
        // events.
        CameraManager.getInstance().destroy();
        this.cardListener = new EventCallback() {
            public void onCameraEvent(CameraEventBackData data) {
                if(data == null) {
                    return;
                }
                // The alert must be built before the display. createAlertFromCamera rewrites
                // data's success flag, and createShowEvent reads it.
                EventNotificationAlert alert = VerifyService.this.eventProcessor.createAlertFromCamera(data);
                VerifyService.this.eventProcessor.uploadAlert(alert);
                VerifyService.this.showCheckingEvent(data);
            }
        };
        CameraManager.getInstance().initCamera(((ResultCallback)null));
        CameraManager.getInstance().setEventListener(this.cardListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(this.uploadTimer != null && !this.uploadTimer.isDisposed()) {
            this.uploadTimer.dispose();
        }

        CameraManager.getInstance().destroy();
        CardSwingManager.getInstance().stopSwingCard();
        IsapiDispatcher.getInstance().quit2();
        if(this.eventProcessor != null) {
            this.eventProcessor.release();
        }

        VerifyService.uiMessenger = null;
        // registerAll may never have run if the device was not activated, so unregistering can
        // throw. The exception is caught so that shutdown continues.
        try {
            EventBus.getDefault().unregister(this);
            this.unregisterReceiver(this.networkReceiver);
        }
        catch(Exception e) {
            Logger2.error(e.toString());
        }

        SpeechPlayer.shutdown();
        Logger2.debug("service destroy");
        // The whole process ends here, so nothing after onDestroy runs in this process.
        System.exit(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMessage) {
        // Events are ignored until the device is activated, which matches the point at which
        // registerAll subscribes.
        if(!AppSettings.getInstance().isActivated()) {
            return;
        }

        Logger2.debug("eventMessage: " + eventMessage.getMsgId());
        switch(eventMessage.getMsgId()) {
            case "device_net_work_change": {
                // getT must be a non-null Boolean. The check sees the previous networkOnline
                // value: the camera is re-initialised when the network comes back. The flag is
                // updated first, so the upload timer's immediate first tick sees the network.
                boolean wasOnline = VerifyService.networkOnline;
                VerifyService.networkOnline = ((Boolean)eventMessage.getT()).booleanValue();
                if((Boolean)eventMessage.getT() && !wasOnline) {
                    Logger2.debug("network is change status is " + wasOnline);
                    this.initCamera();
                    this.eventProcessor.disposeUpload();
                    this.eventProcessor.startUploadTimer();
                }
                break;
            }
            case "camera_setting_change": {
                Logger2.debug("camera setting change");
                this.initCamera();
                VerifyService.sendToUi(new EventMsg("camera_setting_change"));
                break;
            }
        }
    }
}
