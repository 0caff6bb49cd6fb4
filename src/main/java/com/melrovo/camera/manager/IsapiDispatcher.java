/*
 * Connects a network communication service to a local DataService backend and passes ISAPI-style
 * requests between them. init prepares the camera store and registers a change observer, then on a
 * pool thread gets the "communicate" service, registers the URI list and the event listener, and
 * applies the event-enable flag. Each incoming IsapiBean goes through onServerData: the URI picks
 * a handler class, the handler converts and checks the payload, the switch calls the backend, and
 * the same handler turns the result into the reply. Several backend calls report through
 * callbacks, so the request thread blocks for up to 4500 ms on a one-slot lock. uploadEvent goes
 * the other way and pushes access-control alerts out as JSON.
 */
package com.melrovo.camera.manager;

import android.content.Context;

import com.melrovo.api.DataService;
import com.melrovo.api.ResultCallback;
import com.melrovo.cameras.CameraStore;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.communicate.bean.RemoteData;
import com.melrovo.communicate.bean.ServerStatus;
import com.melrovo.communicate.openapi.CommunicateApi;
import com.melrovo.communicate.openapi.OnEventListener;
import com.melrovo.devsetting.IPC;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.EventMsg;
import com.melrovo.entity.data.EventNotificationAlert;
import com.melrovo.entity.data.FaceInfo;
import com.melrovo.entity.protocol.IsapiResponse;
import com.melrovo.entity.protocol.RequestHelper;
import com.melrovo.entity.protocol.bean.ErrorInfo;
import com.melrovo.entity.protocol.bean.EventEnable;
import com.melrovo.entity.protocol.bean.SignInInterface;
import com.melrovo.entity.protocol.handle.AcsEventHandle;
import com.melrovo.entity.protocol.handle.CapbilityHandle;
import com.melrovo.entity.protocol.handle.CardAddHandle;
import com.melrovo.entity.protocol.handle.CardCountHandle;
import com.melrovo.entity.protocol.handle.CardDeleteHandle;
import com.melrovo.entity.protocol.handle.CardMotifyHandle;
import com.melrovo.entity.protocol.handle.CardSearchHandle;
import com.melrovo.entity.protocol.handle.FaceAddHandle;
import com.melrovo.entity.protocol.handle.FaceDeleteHandle;
import com.melrovo.entity.protocol.handle.FaceLibHandle;
import com.melrovo.entity.protocol.handle.FaceMotifyHandle;
import com.melrovo.entity.protocol.handle.FaceSearchHandle;
import com.melrovo.entity.protocol.handle.IsapiHandle;
import com.melrovo.entity.protocol.handle.PictureServerHandler;
import com.melrovo.entity.protocol.handle.SignInInterfaceHandle;
import com.melrovo.entity.protocol.handle.UserAddHandle;
import com.melrovo.entity.protocol.handle.UserDeleteHandle;
import com.melrovo.entity.protocol.handle.UserInfoCount;
import com.melrovo.entity.protocol.handle.UserMotifyHandle;
import com.melrovo.entity.protocol.handle.UserSearchHandle;
import com.melrovo.entity.serverData.AcsEventCond;
import com.melrovo.entity.serverData.CardInfoDelCond;
import com.melrovo.entity.serverData.CardInfoSearchCond;
import com.melrovo.entity.serverData.FaceInfoSearchCond;
import com.melrovo.entity.serverData.UserInfoDelCond;
import com.melrovo.entity.serverData.UserInfoSearchCond;
import com.melrovo.focsignservice.FocSignService;
import com.melrovo.storage.DataObserver;
import com.google.gson.Gson;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * One process-wide instance, reached through getInstance; setDataListener must be called before
 * requests can be answered.
 */
public class IsapiDispatcher {

    /**
     * Keeps the pool task in init to one run. It is set before the service lookup, so it stays
     * true even when that lookup fails and later init calls do not try again.
     */
    private boolean initialized = false;

    /**
     * Written on the executor thread in init; it stays null until that task runs, and also when
     * the lookup fails. sendIsapiString and quit2 use CommunicateApi.get() instead of this field.
     */
    private CommunicateApi communicateApi = null;

    /**
     * Backend that runs every request. While it is null, onServerData answers null and
     * syncEventEnable skips applying the flag.
     */
    private DataService dataListener;

    /**
     * Handed to the communicate service through addFilters in init. Each of these 30 URIs also has
     * a key in handlerClasses. A URI added here without a handler entry gets a null reply from
     * onServerData.
     */
    private final String[] uriFilters = {"/ISAPI/AccessControl/UserInfo/Delete?format=json",
            "/ISAPI/AccessControl/UserInfo/Modify?format=json", "/ISAPI/AccessControl/UserInfo/Search?format=json",
            "/ISAPI/AccessControl/UserInfo/Record?format=json", "/ISAPI/AccessControl/UserInfo/Count?format=json",
            "/ISAPI/Intelligent/FDLib/FaceDataRecord?format=json",
            "/ISAPI/Intelligent/FDLib/FDSearch/Delete?format=json", "/ISAPI/Intelligent/FDLib/FDModify?format=json",
            "/ISAPI/Intelligent/FDLib/FDSearch?format=json", "/ISAPI/AccessControl/CardInfo/Delete?format=json",
            "/ISAPI/AccessControl/CardInfo/Modify?format=json", "/ISAPI/AccessControl/CardInfo/Search?format=json",
            "/ISAPI/AccessControl/CardInfo/Record?format=json", "/ISAPI/AccessControl/CardInfo/Count?format=json",
            "/ISAPI/Publish/TerminalMgr/terminals/signInInterface?format=json", "/ISAPI/AccessControl/FaceCompareCond",
            "/ISAPI/System/PictureServer?format=json", "/ISAPI/AccessControl/AcsEvent?format=json",
            "/ISAPI/Intelligent/FDLib?format=json", "/ISAPI/Intelligent/FDLib/capabilities?format=json",
            "/ISAPI/AccessControl/UserInfo/capabilities?format=json",
            "/ISAPI/AccessControl/UserInfoDetail/Delete/capabilities",
            "/ISAPI/AccessControl/CardInfo/capabilities?format=json",
            "/ISAPI/AccessControl/AcsEvent/capabilities?format=json",
            "/ISAPI/AccessControl/AcsEventTotalNum/capabilities?format=json",
            "/ISAPI/Publish/TerminalMgr/terminals/signInInterface/capabilities?format=json",
            "/ISAPI/AccessControl/capabilities", "/ISAPI/Event/notification/subscribeEventCap",
            "/ISAPI/AccessControl/FaceRecognizeMode?format=json", "/ISAPI/AccessControl/FaceCompareCond/capabilities"};

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static IsapiDispatcher instance = new IsapiDispatcher();
    }

    public static IsapiDispatcher getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Private so that the holder's field is the only instance.
     */
    private IsapiDispatcher() {
    }

    /**
     * The store is initialized before the observer is registered and before syncEventEnable reads
     * it. The service setup runs asynchronously, so init returns before communicateApi is set.
     */
    public void init(Context context) {
        CameraStore.init(context);
        CameraStore.registerObserver(new DataObserver() {
            @Override
            public void dataChanged(boolean isInternal, @NotNull String key) {
                // The event-enable entry changed, so the flag is read again and pushed to the
                // backend.
                if ("in/structure/event_enable".equals(key)) {
                    syncEventEnable();
                } else if("setting/structure/ipc_list".equals(key)){
                    IPC sdkCamera = CameraStore.getSdkCamera();
                    if (sdkCamera != null) {
                            SdkCameraManager.getInstance().updateFaceParams(sdkCamera.getFaceCompareCfg());
                    }

                    Logger2.info("camera setting change");
                    EventBus.getDefault().post(new EventMsg<>("camera_setting_change"));
                }
            }

            @Override
            public void dataRestore() {

            }
        });
        // Runs on the shared pool so that service lookup and registration stay off the caller's
        // thread.
        ThreadPoolManager.getInstance().getExecutor().execute(() -> {
            if (!initialized) {
                initialized = true;
                FocSignService.init(context);
                // The service is looked up by the name "communicate". When it is null, no filters
                // or listener are registered and the method returns.
                communicateApi = (CommunicateApi)FocSignService.getService("communicate");
                if (communicateApi == null) {
                    Logger2.error("communicate service get failed");
                    return;
                }
                communicateApi.addFilters(uriFilters);
                communicateApi.setOnEventChangeListener(eventListener);
            }
        });
        // Runs on the caller's thread, possibly before the pool task has finished. It only has an
        // effect if setDataListener was already called.
        syncEventEnable();
    }

    /**
     * Walks EventEnable -> getEventsEnabled -> getEventList -> isEnabled. A null anywhere in that
     * chain, including a missing store entry, raises an exception that the catch logs, and the
     * backend keeps its previous state.
     */
    private void syncEventEnable() {
        try {
            boolean eable = CameraStore.getData2("in/structure/event_enable", EventEnable.class)
                    .getEventsEnabled().getEventList()
                    .isEnabled();

            Logger2.info("set event enable : " + eable);
            if (dataListener != null) {
                dataListener.setEnabled(eable);
            }
        } catch (Exception e) {
            Logger2.error("read failed  :" + e.toString());
        }
    }

    /**
     * Maps the exact URI string, query included, to a handler class. Each class needs a public
     * constructor that takes the format String, because onServerData creates it through
     * getConstructor(String.class). The double-brace form builds an anonymous HashMap subclass.
     * Most capability URIs and FaceCompareCond share CapbilityHandle.
     */
    private final HashMap<String, Class<? extends IsapiHandle>> handlerClasses = new HashMap<String, Class<? extends IsapiHandle>>() {
        {
            put("/ISAPI/AccessControl/UserInfo/Record?format=json", UserAddHandle.class);
            put("/ISAPI/AccessControl/UserInfo/Delete?format=json", UserDeleteHandle.class);
            put("/ISAPI/AccessControl/UserInfo/Modify?format=json", UserMotifyHandle.class);
            put("/ISAPI/AccessControl/UserInfo/Search?format=json", UserSearchHandle.class);
            put("/ISAPI/AccessControl/UserInfo/Count?format=json",UserInfoCount.class);
            put("/ISAPI/Intelligent/FDLib/FaceDataRecord?format=json", FaceAddHandle.class);
            put("/ISAPI/Intelligent/FDLib/FDSearch/Delete?format=json", FaceDeleteHandle.class);
            put("/ISAPI/Intelligent/FDLib/FDSearch?format=json", FaceSearchHandle.class);
            put("/ISAPI/Intelligent/FDLib/FDModify?format=json", FaceMotifyHandle.class);
            put("/ISAPI/AccessControl/CardInfo/Record?format=json", CardAddHandle.class);
            put("/ISAPI/AccessControl/CardInfo/Modify?format=json", CardMotifyHandle.class);
            put("/ISAPI/AccessControl/CardInfo/Search?format=json", CardSearchHandle.class);
            put("/ISAPI/AccessControl/CardInfo/Delete?format=json", CardDeleteHandle.class);
            put("/ISAPI/AccessControl/CardInfo/Count?format=json",  CardCountHandle.class);
            put("/ISAPI/Publish/TerminalMgr/terminals/signInInterface?format=json",SignInInterfaceHandle.class);
            put("/ISAPI/AccessControl/FaceCompareCond", CapbilityHandle.class);
            put("/ISAPI/System/PictureServer?format=json", PictureServerHandler.class);
            put("/ISAPI/AccessControl/AcsEvent?format=json", AcsEventHandle.class);
            put("/ISAPI/Intelligent/FDLib?format=json", FaceLibHandle.class);

            put("/ISAPI/Intelligent/FDLib/capabilities?format=json", CapbilityHandle.class);
            put("/ISAPI/AccessControl/UserInfo/capabilities?format=json", CapbilityHandle.class);
            put("/ISAPI/AccessControl/UserInfoDetail/Delete/capabilities", CapbilityHandle.class);
            put("/ISAPI/AccessControl/CardInfo/capabilities?format=json", CapbilityHandle.class);
            put("/ISAPI/AccessControl/AcsEvent/capabilities?format=json", CapbilityHandle.class);
            put("/ISAPI/AccessControl/AcsEventTotalNum/capabilities?format=json", CapbilityHandle.class);
            put("/ISAPI/Publish/TerminalMgr/terminals/signInInterface/capabilities?format=json", CapbilityHandle.class);
            put("/ISAPI/AccessControl/capabilities", CapbilityHandle.class);
            put("/ISAPI/Event/notification/subscribeEventCap", CapbilityHandle.class);
            put("/ISAPI/AccessControl/FaceRecognizeMode?format=json", CapbilityHandle.class);
            put("/ISAPI/AccessControl/FaceCompareCond/capabilities", CapbilityHandle.class);
        }
    };


    // Waits until a callback has stored its result in the lock's single slot or the timeout has passed.
    private Object waitForResult(Object[] lock, int timeoutMS) {
        synchronized (lock) {
            // The callback may already have filled the slot before this thread takes the monitor.
            // Checking first avoids waiting the whole timeout for a notifyAll that has already
            // happened. The slot is cleared when it is taken.
            if (lock[0] != null) {
                Object ret = lock[0];
                lock[0] = null;
                return ret;
            }

            long nowTime = System.currentTimeMillis();
            try {
                // wait releases the monitor so the callback can enter its synchronized block. It
                // returns on notifyAll, on timeout or on a spurious wakeup. An interrupt is only
                // printed, and the method goes on to the check below. Per Object.wait, a timeout
                // of 0 would mean waiting with no limit.
                lock.wait(timeoutMS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Logger2.debug("wait time: " + (System.currentTimeMillis() - nowTime));

            // A slot that is still empty means the timeout passed. For example, a callback
            // arriving at 5000 ms finds this method already returned null at about 4500 ms, and
            // its value is never read.
            if (lock[0] != null) {
                Object ret = lock[0];
                lock[0] = null;
                return ret;
            }else {
                return null;
            }
        }


    }

    /**
     * Registered with the communicate service in init. It returns the reply to send back, or null
     * for data that is not an IsapiBean, when no backend is set, or for an unknown URI.
     */
    private OnEventListener eventListener = new OnEventListener() {

        @Override
        public RemoteData onServerData(RemoteData remoteData) {
                if (remoteData instanceof IsapiBean) {
                    IsapiBean isapiBean = (IsapiBean) remoteData;

                    // Without a backend the request is dropped before any parsing.
                    if (dataListener == null) {
                        Logger2.error("serverlistener not set yet !!");
                        return null;
                    }

                    Logger2.info("uri: " + isapiBean.getUri());
                    Logger2.info("received server data: " + isapiBean.getData());

                    // Exact string match, so "/ISAPI/AccessControl/CardInfo/Count" without
                    // "?format=json" finds no handler.
                    Class handleCls = handlerClasses.get(isapiBean.getUri());
                    if (handleCls == null) {
                        Logger2.error("cls not found !!");
                        return null;
                    }

                    IsapiHandle isapiHandle = null;
                    Object isapiObj = null;
                    try {
                        // Any exception here, such as a missing constructor or a failure in
                        // transfor, is printed and leaves isapiObj null. That sends the request to
                        // the unsupported-error branch.
                        isapiHandle = (IsapiHandle) handleCls.getConstructor(String.class).newInstance(isapiBean.getFormat());
                        isapiObj = isapiHandle.transfor(isapiBean);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An ErrorInfo from transfor means the handler rejected the payload itself,
                    // and its own result string for this URI becomes the reply.
                    if (isapiObj instanceof ErrorInfo) {
                        Logger2.error("get error info !!");
                        String errorData = ((ErrorInfo) isapiObj).getResultString(isapiBean.getUri());
                        return IsapiBean.createReturn(isapiBean.getHeader(), isapiBean.getSeq(), errorData);
                    } else if (isapiObj == null) {
                        Logger2.error("unhandled!!");
                        String errorData = IsapiResponse.unSupportError(isapiBean.getUri(), isapiBean.getFormat());
                        return IsapiBean.createReturn(isapiBean.getHeader(), isapiBean.getSeq(), errorData);
                    } else if (!isapiHandle.check(isapiObj)) {
                        Logger2.error("data check error !!!");
                        String errorData = IsapiResponse.paramError(isapiBean.getUri(), isapiBean.getFormat());
                        return IsapiBean.createReturn(isapiBean.getHeader(), isapiBean.getSeq(), errorData);
                    }

                    Object result;
                    // The type of result depends on the case: backend return values,
                    // BaseResultData from callbacks, null after a timeout, or the request bean
                    // itself. The same handler's resultString is expected to read it.
                    switch (isapiBean.getUri()) {
                        case "/ISAPI/AccessControl/UserInfo/Record?format=json":
                            result = dataListener.addEmployees((List) isapiObj);
                            break;
                        case "/ISAPI/AccessControl/UserInfo/Delete?format=json": {
                            // One-slot hand-off. The callback fills the slot and notifies under
                            // the same monitor. This works whether the callback fires on another
                            // thread or before waitForResult runs, because waitForResult checks
                            // the slot first.
                            final Object[] tmpLock = new Object[1];

                            dataListener.deleteUsers((UserInfoDelCond) isapiObj, new ResultCallback() {
                                @Override
                                public void onResult(BaseResultData resultData) {
                                    Logger2.debug("onDataCall back delete");
                                    synchronized (tmpLock) {
                                        tmpLock[0] = resultData;
                                        tmpLock.notifyAll();
                                    }

                                }
                            });

                            // Blocks this request thread for at most 4500 ms. On timeout, result
                            // is null and goes to resultString as null.
                            result = waitForResult(tmpLock, 4500);
                            // Logs the absolute clock, not an elapsed time.
                            Logger2.debug("UserInfoDelCond finish：" + (System.currentTimeMillis() ));
                            break;
                        }
                        case "/ISAPI/AccessControl/UserInfo/Modify?format=json":
                            result = dataListener.updateEmployees((List) isapiObj);
                            break;
                        case "/ISAPI/AccessControl/UserInfo/Search?format=json": {
                            // Times the search so that slow user queries show in the log.
                            long t = System.currentTimeMillis();
                            result = dataListener.searchUsers((UserInfoSearchCond) isapiObj);
                            Logger2.info("userInfo searchTime is " + (System.currentTimeMillis() - t));
                            break;
                        }
                        case "/ISAPI/Intelligent/FDLib/FaceDataRecord?format=json": {
                            // Same blocking hand-off as the user delete: the callback stores into
                            // the slot of lock2 under lock2 and wakes this thread. The wait lasts at
                            // most 4500 ms.
                            final Object[] lock2 = new Object[1];
                            dataListener.addFace((FaceInfo) isapiObj, new ResultCallback() {
                                @Override
                                public void onResult(BaseResultData resultData) {
                                    Logger2.debug("onDataCall back insert");
                                    synchronized (lock2) {
                                        lock2[0] = resultData;
                                        lock2.notifyAll();
                                    }

                                }
                            });


                            result = waitForResult(lock2, 4500);
                            // Measures from FaceAddHandle.startTime, a static field on the handler
                            // class, rather than from the start of this case.
                            Logger2.debug("insert face finish time：" + (System.currentTimeMillis() - FaceAddHandle.startTime));
                            break;
                        }
                        case "/ISAPI/AccessControl/UserInfo/Count?format=json":
                            // Count runs searchUsers with a default condition; UserInfoCount's
                            // resultString gets that search result.
                            result = dataListener.searchUsers(new UserInfoSearchCond());
                            break;
                        case "/ISAPI/Intelligent/FDLib/FDSearch/Delete?format=json":
                            // removeFpids returns nothing, so the reply is built from the request
                            // bean whatever the removal outcome.
                            dataListener.removeFpids((List) isapiObj);
                            result = isapiBean;
                            break;
                        case "/ISAPI/Intelligent/FDLib/FDSearch?format=json":
                            result = dataListener.searchFaces((FaceInfoSearchCond) isapiObj);
                            Logger2.debug(result.toString());
                            break;
                        // FDModify goes through addFaces with the same blocking callback pattern
                        // and timing log as a single face add.
                        case "/ISAPI/Intelligent/FDLib/FDModify?format=json": {
                            final Object[] tmpObject = new Object[1];
                            dataListener.addFaces((List) isapiObj, new ResultCallback() {
                                @Override
                                public void onResult(BaseResultData resultData) {
                                    synchronized (tmpObject) {
                                        tmpObject[0] = resultData;
                                        tmpObject.notifyAll();
                                    }

                                }
                            });

                            result = waitForResult(tmpObject, 4500);
                            Logger2.debug("insert face finish time：" + (System.currentTimeMillis() - FaceAddHandle.startTime));
                            break;
                        }
                        case "/ISAPI/AccessControl/CardInfo/Record?format=json":
                            // saveCards and deleteCards below return nothing to this code; both
                            // replies come from the request bean.
                            dataListener.saveCards((List) isapiObj);
                            result = isapiBean;
                            break;
                        case "/ISAPI/AccessControl/CardInfo/Delete?format=json":
                            dataListener.deleteCards((CardInfoDelCond) isapiObj);
                            result = isapiBean;
                            break;
                        // Card Modify calls addCards and waits for its callback result, up to 4500
                        // ms.
                        case "/ISAPI/AccessControl/CardInfo/Modify?format=json": {
                            final Object[] lock3 = new Object[1];
                            dataListener.addCards((List) isapiObj, new ResultCallback() {
                                @Override
                                public void onResult(BaseResultData resultData) {
                                    Logger2.debug("onDataCall back insert");
                                    synchronized (lock3) {
                                        lock3[0] = resultData;
                                        lock3.notifyAll();
                                    }
                                }
                            });
                            result = waitForResult(lock3, 4500);
                            break;
                        }
                        case "/ISAPI/AccessControl/CardInfo/Search?format=json":
                            CardInfoSearchCond cardSearchCond = (CardInfoSearchCond) isapiObj;
                            result = dataListener.searchCards(cardSearchCond);
                            break;
                        case "/ISAPI/AccessControl/CardInfo/Count?format=json":
                            // Card Count uses getCount and ignores the converted payload.
                            result = dataListener.getCount();
                            break;
                        case "/ISAPI/Publish/TerminalMgr/terminals/signInInterface?format=json":
                            // GET returns the stored sign-in config. PUT applies the converted
                            // SignInInterface. Any other method changes nothing. Both PUT and
                            // other methods reply from the request bean.
                            if ("GET".equals(isapiBean.getMethod())) {
                                Logger2.debug("mDataBackListener.getSignInInterfaceConfig");
                                result = dataListener.getSignInInfo();
                                break;
                            }
                            if ("PUT".equals(isapiBean.getMethod())) {
                                dataListener.signIn((SignInInterface) isapiObj);
                            }
                            result = isapiBean;
                            break;
                        case "/ISAPI/AccessControl/AcsEvent?format=json":
                            result = dataListener.searchEvents((AcsEventCond) isapiObj);
                            break;
                        case "/ISAPI/Intelligent/FDLib?format=json":
                            // For this URI the handler's converted payload is a String, which is
                            // passed on as the config key.
                            result = dataListener.getFaceLibConfig((String)isapiObj);
                            break;
                        case "/ISAPI/Intelligent/FDLib/capabilities?format=json":
                            // The only capability URI with its own case; the backend receives the
                            // URI itself.
                            result = dataListener.getFaceLibAbility(isapiBean.getUri());
                            break;
                        // The other capability URIs, FaceCompareCond and PictureServer land here,
                        // and the handler builds the reply from the request bean.
                        default:
                            result = isapiBean;
                            break;
                    }

                    // Header and seq are copied from the request so that the reply can be matched
                    // to it.
                    String str = isapiHandle.resultString(result);
                    Logger2.info("back server result : " + str);
                    RemoteData out = IsapiBean.createReturn(isapiBean.getHeader(), isapiBean.getSeq(), str);
                    return out;
                }
            return null;
        }

        @Override
        public void onStatus(ServerStatus serverStatus) {

        }
    };

    /**
     * Replaces the backend used by onServerData and syncEventEnable. It does not call
     * syncEventEnable, so when it is set after init the enable flag is applied only at the next
     * change of the store entry.
     */
    public void setDataListener(DataService listener) {
        dataListener = listener;
    }

    /**
     * Wraps the JSON in an upload bean created with "EHOME" and returns the send status code.
     * uploadEvent counts 0 as success.
     */
    private int sendIsapiString(String data) {
        IsapiBean event = IsapiBean.createUpload("EHOME");
        event.setIsapiStr(data);
        return CommunicateApi.get().sendData(event);
    }


    /**
     * Synchronized so that concurrent uploads on this instance run one at a time. Steps: upload
     * the local picture with retry, put the returned URL into the event, serialize the whole alert
     * with Gson, then send it. A null info only logs. sendResult stays -1, and the callback still
     * runs and reports failure.
     */
    public synchronized void uploadEvent(EventNotificationAlert info, ResultCallback resultCallback) {


        int sendResult = -1;

        if (null != info) {
            String filepath = info.getAccessControllerEvent().getPicPath();
            Logger2.info("uploadEvent filepath is"+filepath);
            String url = RequestHelper.uploadImageRetry(filepath);
            Logger2.info("file url : " + url);
            info.getAccessControllerEvent().setPictureURL(url);
            String event = new Gson().toJson(info);
            Logger2.info("uploadEvent is ："+event);
            sendResult = sendIsapiString(event);
        } else {
            Logger2.error("notification is null");
        }


        if (resultCallback != null) {
            BaseResultData<String> resultData = new BaseResultData<>();
            // Success only when sendData returned exactly 0. For example, -1 from a null info
            // gives false.
            resultData.setSuccess(0 == sendResult);
            resultCallback.onResult(resultData);
        }


    }

    /**
     * Stops the communicate service through the static accessor. It does not reset initialized, so
     * a later init does not register the filters or listener again.
     */
    public void quit2() {
        CommunicateApi.get().quit();
    }

}
