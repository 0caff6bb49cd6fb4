package com.melrovo.service;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.melrovo.app.BaseApplication;
import com.melrovo.api.ResultCallback;
import com.melrovo.camera.manager.AppSettings;
import com.melrovo.camera.manager.DataRepository;
import com.melrovo.camera.manager.IsapiDispatcher;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.CameraEventBackData;
import com.melrovo.entity.CardEventBackData;
import com.melrovo.entity.ExpansionConfig;
import com.melrovo.entity.ExpansionUnknownConfig;
import com.melrovo.entity.ShowCheckingEvent;
import com.melrovo.entity.WelcomeConfig;
import com.melrovo.entity.data.AccessControllerEvent;
import com.melrovo.entity.data.CardInfo;
import com.melrovo.entity.data.Employee;
import com.melrovo.entity.data.EventNotificationAlert;
import com.melrovo.entity.data.FaceInfo;
import com.melrovo.cameras.StorageUtils;
import com.melrovo.cameras.SystemUtils;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.hikvision.dmb.network.InfoNetworkApi;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.DateUtils;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This builds alerts and display events from card and camera events, and owns the periodic upload
 * and cleanup timers.
 */
public class EventProcessor {
    private Disposable cleanupDisposable;
    private VerifyService service;
    private Disposable uploadDisposable;

    public EventProcessor(VerifyService service) {
        super();
        this.service = service;
    }

    /**
     * Clears the service reference and stops both timers. Already-queued executor tasks still run.
     */
    public void release() {
        this.service = null;
        this.disposeUpload();
        this.disposeCleanup();
    }

    /**
     * Turns a card swipe into an alert. The network state at creation time sets currentEvent, and
     * a failed upload later flips it to false.
     */
    public EventNotificationAlert createAlert(CardEventBackData data) {
        if(data == null) {
            return null;
        }
        
        String cardNo = data.getCardNo();
        Employee employee = DataRepository.getInstance().getEmployeeByCardNo(cardNo);
        CardInfo cardInfo = DataRepository.getInstance().getCardInfo(cardNo);
        final EventNotificationAlert eventNotificationAlert = new EventNotificationAlert();
        eventNotificationAlert.setDateTime(data.getTime());
        eventNotificationAlert.setIpAddress(InfoNetworkApi.getOptimalIp());
        String macAddress = InfoNetworkApi.getEthernetConfig().macAddress;
        eventNotificationAlert.setMacAddress(macAddress);
        final AccessControllerEvent accessControllerEvent = new AccessControllerEvent();
        accessControllerEvent.setMACAddr(macAddress);
        // The device name field carries the configured server IP.
        accessControllerEvent.setDeviceName(AppSettings.getInstance().getServerIp());
        accessControllerEvent.setCardNo(cardNo);
        if(cardInfo != null) {
            accessControllerEvent.setCardType(cardInfo.getCardType());
        }

        if(SystemUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            accessControllerEvent.setCurrentEvent(true);
        }
        else {
            accessControllerEvent.setCurrentEvent(false);
        }

        // Sub-event type 1 marks a card that maps to an employee, and 9 marks one that does not.
        if(employee != null) {
            accessControllerEvent.setEmployeeNoString(employee.getEmployeeNo());
            accessControllerEvent.setUserType(employee.getUserType());
            accessControllerEvent.setSubEventType(1);
        }
        else {
            accessControllerEvent.setSubEventType(9);
        }

        eventNotificationAlert.setAccessControllerEvent(accessControllerEvent);
        return eventNotificationAlert;
    }

    /**
     * The result is marked successful only when the card maps to an employee. Otherwise the user
     * fields stay unset and sex stays null.
     */
    public CameraEventBackData createCameraEventFromCard(CardEventBackData data) {
        if(data == null) {
            return null;
        }
        
        String cardNo = data.getCardNo();
        Logger2.info("cardNo is " + cardNo);
        CameraEventBackData cameraEventBackData = new CameraEventBackData();
        cameraEventBackData.setSex(null);
        cameraEventBackData.setTime(data.getTime());
        Employee employee = DataRepository.getInstance().getEmployeeByCardNo(cardNo);
        if(employee != null) {
            cameraEventBackData.setSuccess(true);
            cameraEventBackData.setUserId(employee.getEmployeeNo());
            cameraEventBackData.setUserName(employee.getEmployeeName());
            cameraEventBackData.setSex(employee.getGender());
        }

        return cameraEventBackData;
    }

    /**
     * Returns null when nothing should be shown. That happens when the app runs in the background
     * with background display off, or when an unknown person appears and showUnidentified is not
     * 2.
     */
    public ShowCheckingEvent createShowEvent(CameraEventBackData data) {
        if(data == null) {
            return null;
        }
        
        final WelcomeConfig welcomeConfig = AppSettings.getInstance().getWelcomeConfig();
        if(!AppSettings.getInstance().isShowEventBackground() && AppSettings.getInstance().isRunInBackground()) {
            Logger2.error("inBackgroud is not show");
            return null;
        }
        
        final ShowCheckingEvent showCheckingEvent = new ShowCheckingEvent();
        // The pass flag follows the camera result. In the unknown branch it is forced back to
        // false.
        if(data.isSuccess()) {
            showCheckingEvent.setPass(true);
        }

        showCheckingEvent.setTime(DateUtils.toTimeOnly(data.getTime()));
        Employee employee = null;
        FaceInfo faceInfo = null;
        if(data.isSuccess()) {
            employee = DataRepository.getInstance().getEmployee(data.getUserId());
            if(employee != null) {
                faceInfo = DataRepository.getInstance().getFaceInfo(employee.getEmployeeNo());
            }
        }

        String content = "";
        if(employee != null) {
            final ExpansionConfig expansionConfig = AppSettings.getInstance().getExpansionConfig();
            showCheckingEvent.setName(employee.getEmployeeName());
            // Show-picture mode 1 uses the stored face picture, and any other mode uses the
            // captured image from the event.
            if(welcomeConfig.getShowPicMode() == 1) {
                if(faceInfo != null && faceInfo.getFacePath() != null) {
                    showCheckingEvent.setFilePath(faceInfo.getFacePath());
                }
            }
            else {
                showCheckingEvent.setFilePath(data.getFilePath());
            }

            if(AppSettings.getInstance().isVoiceBroadcast()) {
                // "*" in the configured speech is replaced by the employee name, so "Welcome *"
                // becomes "Welcome " followed by the name.
                String speech = welcomeConfig.getSuccessSpeech();
                if(!TextUtils.isEmpty(speech)) {
                    showCheckingEvent.setVoiceBroadcast(speech.replace("*", employee.getEmployeeName()));
                }
            }

            if(AppSettings.getInstance().isShowWelcomeSpeech()) {
                showCheckingEvent.setWelcomeSpeech(welcomeConfig.getSuccessShow());
            }

            // Hiding the time leaves an empty string, not null.
            if(!expansionConfig.isShowTime()) {
                showCheckingEvent.setTime("");
            }

            // The other-info text is built as parts joined by "/". For example, with sex hidden
            // and custom1 "A", it starts as "/A" and ends as "A" after the leading-slash strip
            // below.
            if(expansionConfig.isShowSex()) {
                if("female".equals(employee.getGender())) {
                    content += BaseApplication.getInstance().getString(R.string.female);
                }
                else {
                    content += BaseApplication.getInstance().getString(R.string.male);
                }
            }

            if(expansionConfig.isShowCustom1()) {
                String customStr1 = employee.getCustomStr1();
                if(!TextUtils.isEmpty(customStr1)) {
                    content += ("/" + customStr1);
                }
            }

            if(expansionConfig.isShowCustom2()) {
                String customStr2 = employee.getCustomStr2();
                if(!TextUtils.isEmpty(customStr2)) {
                    content += ("/" + customStr2);
                }
            }

            // This is done last so that it overrides the name set above.
            if(!expansionConfig.isShowName()) {
                showCheckingEvent.setName("--");
            }

        }
        else {
            // For an unknown person, the failed-show text is set whether or not the welcome speech
            // is enabled.
            final ExpansionUnknownConfig expansionUnknownConfig = AppSettings.getInstance().getExpansionUnknownConfig();
            showCheckingEvent.setPass(false);
            // Only value 2 shows unidentified people, and any other value suppresses the display.
            if(welcomeConfig.getShowUnidentified() != 2) {
                return null;
            }

            showCheckingEvent.setWelcomeSpeech(welcomeConfig.getFailedShow());
            showCheckingEvent.setFilePath(data.getFilePath());
            if(AppSettings.getInstance().isVoiceBroadcast()) {
                showCheckingEvent.setVoiceBroadcast(welcomeConfig.getFailedSpeech());
            }

            if(AppSettings.getInstance().isShowWelcomeSpeech()) {
                showCheckingEvent.setWelcomeSpeech(welcomeConfig.getFailedShow());
            }

            // An empty sex adds a lone "/". That is later stripped, which leaves an empty string
            // and then "----".
            if(expansionUnknownConfig.isShowSex()) {
                if(TextUtils.isEmpty(data.getSex())) {
                    content = content + "/";
                }
                else {
                    if("female".equals(data.getSex())) {
                        content += BaseApplication.getInstance().getString(R.string.female);
                    }
                    else {
                        content += BaseApplication.getInstance().getString(R.string.male);
                    }
                }
            }

            if(!expansionUnknownConfig.isShowTime()) {
                showCheckingEvent.setTime("");
            }

            if(expansionUnknownConfig.isShowName()) {
                showCheckingEvent.setName(welcomeConfig.getFailedName());
            }
            else {
                showCheckingEvent.setName("--");
            }
        }

        // This removes the literal text "null" wherever it occurs, including inside custom values.
        String content2 = content.replaceAll("null", "");
        // Only one leading "/" is stripped. For example, "//x" becomes "/x".
        if(content2.length() > 0 && content2.substring(0, 1).equals("/")) {
            content2 = content2.substring(1, content2.length());
        }

        // The placeholder ensures the other-info field is never empty.
        if(TextUtils.isEmpty(content2)) {
            content2 = "----";
        }

        showCheckingEvent.setOther(content2);
        showCheckingEvent.setStartShowTime(System.currentTimeMillis());
        return showCheckingEvent;
    }

    /**
     * The alert is always saved to the repository, whether it is uploaded or not. The alert must
     * be non-null, and callers filter null events before building it.
     */
    public void uploadAlert(final EventNotificationAlert alert) {
        ThreadPoolManager.getInstance().getUploadExecutor().execute(new Runnable() {
            public void run() {
                // Without a ready session, the alert is stored as not current and left for the
                // retry timer.
                if(AppSettings.getInstance().isSessionReady()) {
                    IsapiDispatcher.getInstance().uploadEvent(alert, new ResultCallback() {
                        @Override
                        public void onResult(BaseResultData data) {
                            // A success increments the post count before saving. A failure keeps
                            // the count and marks the alert as not current.
                            if(data.isSuccess()) {
                                alert.setActivePostCount(alert.getActivePostCount() + 1);
                                Logger2.info("uploadEvent success");
                                DataRepository.getInstance().saveEventAlert(alert);
                            }
                            else {
                                alert.getAccessControllerEvent().setCurrentEvent(false);
                                Logger2.error("uploadEvent fail");
                                DataRepository.getInstance().saveEventAlert(alert);
                            }
                        
                        }
                    });
                }
                else {
                    Logger2.debug("device is not deployment");
                    alert.getAccessControllerEvent().setCurrentEvent(false);
                    DataRepository.getInstance().saveEventAlert(alert);
                }
        
            }
        });
    }

    /**
     * This has a side effect: backData's success flag is overwritten by whether the user ID
     * resolves to an employee, and createShowEvent later reads that flag.
     */
    public EventNotificationAlert createAlertFromCamera(CameraEventBackData backData) {
        if(backData == null) {
            return null;
        }
    
        Employee employee = null;
        final EventNotificationAlert alert = new EventNotificationAlert();
        if(backData.isSuccess()) {
            employee = DataRepository.getInstance().getEmployee(backData.getUserId());
        }

        alert.setIpAddress(InfoNetworkApi.getOptimalIp());
        alert.setDateTime(backData.getTime());
        AccessControllerEvent accessControllerEvent = new AccessControllerEvent();
        String macAddress = InfoNetworkApi.getEthernetConfig().macAddress;
        alert.setMacAddress(macAddress);
        accessControllerEvent.setMACAddr(macAddress);
        accessControllerEvent.setDeviceName(AppSettings.getInstance().getServerIp());
        // Camera alerts always carry exactly one picture, the path set below.
        accessControllerEvent.setPicturesNumber(1);
        if(SystemUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            accessControllerEvent.setCurrentEvent(true);
        }
        else {
            accessControllerEvent.setCurrentEvent(false);
        }

        // Sub-event type 75 marks a resolved employee, and 76 marks an unresolved one.
        if(employee != null) {
            accessControllerEvent.setEmployeeNoString(employee.getEmployeeNo());
            accessControllerEvent.setUserType(employee.getUserType());
            accessControllerEvent.setSubEventType(75);
            backData.setSuccess(true);
        }
        else {
            accessControllerEvent.setSubEventType(76);
            backData.setSuccess(false);
        }

        accessControllerEvent.setPicPath(backData.getFilePath());
        alert.setAccessControllerEvent(accessControllerEvent);
        return alert;
    }

    // Retries uploading stored, not yet posted events every 120 seconds.
    public void startUploadTimer() {
        // Calling this again while the timer runs is a no-op. disposeUpload must run first to
        // restart it.
        if(this.uploadDisposable != null && !this.uploadDisposable.isDisposed()) {
            return;
        }

        // The first tick fires immediately, then every 120 seconds on the background scheduler.
        this.uploadDisposable = Observable.interval(0L, 120L, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
            
            public void accept(Long aLong) {
                // All three conditions must hold. networkOnline is the static flag that
                // VerifyService maintains from network events.
                if(AppSettings.getInstance().isActivated() && AppSettings.getInstance().isSessionReady() && VerifyService.networkOnline) {
                    List events = DataRepository.getInstance().getUnpostedEventAlerts();
                    // A null list is treated as nothing to upload.
                    if(events == null) {
                        Logger2.debug("try upload not upload event alerts size is 0");
                        return;
                    }
                    Logger2.debug("try upload not upload event alerts size is " + events.size());
                    for(final EventNotificationAlert alert : (List<EventNotificationAlert>) events) {
                        // Only successes update the record. Failures stay unposted and are retried
                        // on the next tick.
                        IsapiDispatcher.getInstance().uploadEvent(alert, new ResultCallback() {
                            @Override
                            public void onResult(BaseResultData data) {
                                if(data.isSuccess()) {
                                    alert.setActivePostCount(alert.getActivePostCount() + 1);
                                    DataRepository.getInstance().updateEventAlert(alert);
                                }
                            }
                        });
                    }
                }
                else {
                    Logger2.error("try upload not upload event fail deployment is " + AppSettings.getInstance().isSessionReady() + " hasNetWork is " + VerifyService.networkOnline);
                }
        
            }
        });
    }

    public void disposeUpload() {
        if(this.uploadDisposable != null && !this.uploadDisposable.isDisposed()) {
            this.uploadDisposable.dispose();
        }
    }

    public void disposeCleanup() {
        if(this.cleanupDisposable != null && !this.cleanupDisposable.isDisposed()) {
            this.cleanupDisposable.dispose();
        }
    }

    /**
     * The storage scan runs on every call, even when the cleanup timer is already active.
     */
    public void startCleanupTimer() {
        ThreadPoolManager.getInstance().getStorageExecutor().execute(new Runnable() {
            public void run() {
                // The byte count is divided by 2^30, so 2147483648 bytes gives 2.0.
                double usedGb = StorageUtils.getDirectorySize(new File(BaseApplication.rootDir)) / 1.073741824E09;
                Logger2.debug("app used storage is " + usedGb + "GB");
                AppSettings.getInstance().setSignCount(usedGb);
                // The snapshot directory is cleared only when no event alerts remain to reference
                // its pictures.
                if(DataRepository.getInstance().getEventAlertCount() == 0) {
                    StorageUtils.deletePath(BaseApplication.snapshotDir, false);
                    Logger2.info("clear abandoned snapshot pic");
                }

                // The face picture directory is cleared only when no face records remain.
                if(DataRepository.getInstance().getFaceInfoCount() == 0) {
                    StorageUtils.deletePath(BaseApplication.facePicDir, false);
                    Logger2.info("clear abandoned face pic");
                }
        
            }
        });
        // The storage scan above still ran, but the timer is created only once until disposed.
        if(this.cleanupDisposable != null && !this.cleanupDisposable.isDisposed()) {
            return;
        }

        // This is scheduled with a 60-second interval on the background scheduler.
        this.cleanupDisposable = Observable.interval(60L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
            
            public void accept(Long aLong) {
                // The returned list must be non-null, because its size is read unconditionally.
                List unPassEvents = DataRepository.getInstance().getActiveEventAlerts();
                Logger2.debug("unPassEvents size is " + unPassEvents.size());
                for(EventNotificationAlert alert : (List<EventNotificationAlert>) unPassEvents) {
                    long time = DateUtils.parseToMillis(alert.getDateTime());
                    // drop events older than 30 minutes together with their picture
                    if(System.currentTimeMillis() - time >= 1800000L) {
                        // The record is deleted first, then its picture. A failed file delete does
                        // not keep the record.
                        DataRepository.getInstance().deleteEventAlert(alert);
                        String filepath = alert.getAccessControllerEvent().getPicPath();
                        StorageUtils.deleteFileByPath(filepath);
                        Logger2.debug("delete  not pass event file：" + filepath);
                    }
                }
        
            }
        });
    }
}
