/*
 * Client-side singleton that connects an app process to a system binder service registered as
 * COMMUNICATE_SERVICE. Outgoing messages go through one shared ISender, and incoming callbacks are
 * dispatched to a single OnEventListener. Per-protocol ICommunicateApi implementations are created
 * lazily by type and all share that sender. init must run first, since it sets the context and the
 * cookie that tags every message and gates callback registration. The binder is looked up on every
 * send; the first successful lookup also links a death recipient and registers a DataBinder, whose
 * calls run on a two-thread pool and are answered synchronously.
 */
package com.melrovo.communicate.openapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.melrovo.communicate.aidl.ICommunicateInterface;
import com.melrovo.communicate.aidl.IDataCallback;
import com.melrovo.communicate.aidl.MsgEvent;
import com.melrovo.communicate.aidl.R;
import com.melrovo.communicate.bean.BaseInitInfo;
import com.melrovo.communicate.bean.BaseRegInfo;
import com.melrovo.communicate.bean.BasicHeader;
import com.melrovo.communicate.bean.BinaryBean;
import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.communicate.bean.RemoteData;
import com.melrovo.communicate.bean.ServerStatus;
import com.melrovo.communicate.log.Logger;
import com.melrovo.communicate.openapi.impl.EzApi;
import com.melrovo.communicate.openapi.impl.IsupApi;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CommunicateApi {
    private static final String TAG = "CommunicateApi";
    private BroadcastReceiver receiveBroadCast;
    private ICommunicateInterface communicateInterface;
    private IDataCallback.Stub iDataCallback;

    /**
     * Created lazily in get(); all the state below belongs to this one instance.
     */
    private static CommunicateApi communicateApi;
    public static final String EVENT_CREATE = "com.melrovo.communicate.create";
    /**
     * Set by init to the last package-name segment plus '#' and the PID; it stays null before
     * init, which makes tryAddCallback skip callback registration.
     */
    private String cookie;
    ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new ApiThread(r);
        }
    };

    private class ApiThread extends Thread{
        public ApiThread(Runnable target) {
            super(target);
            setName("api-thread");
        }
    }
    /**
     * Two fixed worker threads named api-thread with an unbounded queue; DataBinder.onData blocks
     * its binder thread until its task finishes here.
     */
    private ThreadPoolExecutor apiExec = new ThreadPoolExecutor(2, 2, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(), threadFactory, new ThreadPoolExecutor.AbortPolicy());

    /**
     * Cache of created implementations by type, filled by getImplByTag so each type is
     * instantiated at most once.
     */
    private Hashtable<Integer, ICommunicateApi> apiTables = new Hashtable<>();
    /**
     * Types with a known implementation class; TYPE_NETSDK has no entry, so lookups for it return
     * null.
     */
    private Hashtable<Integer, Class<? extends ICommunicateApi>> classHashtable = new Hashtable<Integer, Class<? extends ICommunicateApi>>() {
        {
            put(TYPE_EZ, EzApi.class);
            put(TYPE_ISUP, IsupApi.class);
        }
    };
    private OnEventListener eventListener;
    /**
     * Accumulated filter actions, kept so the whole set can be resent when the service announces
     * it was created.
     */
    private HashSet<String> actionFilter = new HashSet<>();
    private Context context;
    /**
     * Returned by send when the service cannot be reached, either because there is no live binder
     * or because the call threw a RemoteException; callRegisterDialog checks for it.
     */
    private static final int SERVER_NOT_EXIST = 0xFFFF;

    private ISender msgSender = new ISender() {
        @Override
        public MsgEvent toMsg(String protocol, String type, String content) {
            // Every outgoing message carries the singleton's cookie, so messages built before init
            // carry a null cookie.
            return new MsgEvent.Builder().setProtocol(protocol).setMsgType(type).setCookie(get().getCookie()).setMsgBody(content).build();
        }

        @Override
        public int send(final String protocol, final String type, final String content) {
            // The service is looked up afresh on each send, and the first successful lookup also
            // registers the data callback.
            ICommunicateInterface interf = getService();
            if (interf != null) {
                try {
                    return interf.sendMsg(toMsg(protocol, type, content));
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return SERVER_NOT_EXIST;
                }
            }
            Logger.e(TAG, "interface get failed");
            return SERVER_NOT_EXIST;
        }
    };
    /**
     * Last status whose value was 1 or -1, replayed to a newly set listener and cleared when the
     * service dies.
     */
    private ServerStatus onLineStatus;

    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            try {
                // Clearing the callback makes the next getService lookup relink the death
                // recipient and register a new DataBinder with the restarted service.
                iDataCallback = null;
                Logger.e(TAG, "server binderDied ");
                communicateInterface.asBinder().unlinkToDeath(deathRecipient, 0);
            } catch (Exception e) {
                Logger.e(TAG, "binderDied: " + e.getMessage());
            }
            onLineStatus = null;
            if (eventListener != null) {
                // The listener receives a freshly created status in place of the cleared one.
                eventListener.onStatus(ServerStatus.create());
            }
        }
    };
    public static final int TYPE_EZ = 1;

    public static final int TYPE_ISUP = 2;
    public static final int TYPE_NETSDK = 3;
    private static final String BROADCAST_FILTER = "com.melrovo.permissions.COMMUNICATE_BROADCAST";

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized CommunicateApi get() {
        if (communicateApi == null) {
            communicateApi = new CommunicateApi();
        }
        return communicateApi;
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * A negative type returns -1; any other type returns 0 even when no implementation exists for
     * it, so the result does not confirm registration.
     */
    public int register(BaseRegInfo info) {
        if (info.type() < 0) {
            Logger.e(TAG, "invalid reg info");
            return -1;
        }
        ICommunicateApi implByTag = getImplByTag(info.type());
        if (implByTag != null) {
            implByTag.register(info);
        } else {
            Logger.i(TAG, "api get failed : " + info.type());
        }
        return 0;
    }

    public boolean init(Context context) {
        try {
            this.context = context;
            String packageName = context.getPackageName();
            if (packageName != null) {
                // Keeps only the last dot-separated segment, so package com.foo.bar in process
                // 1234 gives the cookie bar#1234.
                String[] split = packageName.split("\\.");
                if (split != null && split.length > 0) {
                    packageName = split[split.length - 1];
                }
            } else {
                packageName = "PID";
            }
            cookie = packageName + "#" + Process.myPid();
            Logger.i(TAG, "use package as cookie" + cookie);
            Logger.d(TAG, "init: " + cookie);
            // Registered once; the permission argument means only broadcasters holding that
            // permission can deliver EVENT_CREATE.
            if (receiveBroadCast == null) {
                receiveBroadCast = new ReceiveBroadCast();
                IntentFilter filter = new IntentFilter();
                filter.addAction(EVENT_CREATE);
                context.registerReceiver(receiveBroadCast, filter, BROADCAST_FILTER, null);
            }
            return true;
        } catch (Exception e) {
            Logger.e(TAG, "init: failed " + e.getMessage());
            return false;
        }
    }

    /**
     * Returns the implementation for info.type() after calling its init, or null for a null info
     * or an unknown type.
     */
    public ICommunicateApi initClient(BaseInitInfo info) {
        if (info == null) {
            Logger.e(TAG, "init info is null");
            return null;
        }
        ICommunicateApi baseApi = getImplByTag(info.type());
        if (baseApi != null) {
            baseApi.init(info);
        }
        return baseApi;
    }

    /**
     * Looks in the cache first, then instantiates the mapped class through its no-argument
     * constructor, caches it and hands it the shared sender. An unknown tag returns null; if
     * instantiation throws, the exception is printed and null is returned.
     */
    private ICommunicateApi getImplByTag(Integer tag) {
        ICommunicateApi implByTag = null;
        try {
            if (apiTables.containsKey(tag)) {
                implByTag = apiTables.get(tag);
            } else {
                if (!classHashtable.containsKey(tag)) {
                    Logger.e(TAG, "getImplByTag: tag not found !!! :" + tag);
                    return null;
                }
                implByTag = classHashtable.get(tag).newInstance();
                apiTables.put(tag, implByTag);
                implByTag.setSender(msgSender);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return implByTag;
    }

    /**
     * Unknown types return -1; otherwise the implementation's quit result is passed through.
     */
    public int stopClient(int type) {
        ICommunicateApi implByTag = getImplByTag(type);
        if (implByTag == null) {
            Logger.e(TAG, "type not support: " + type);
            return -1;
        }
        return implByTag.quit();
    }

    public int callRegisterDialog() {
        int result = 0;
        if (msgSender != null) {
            // Asks the service to show its registration dialog; a toast appears only when the
            // service is unreachable and init has set a context that quit has not yet cleared.
            result = msgSender.send("GENERAL", "REG_DIALOG", "");
            if (result == SERVER_NOT_EXIST && context != null) {
                Toast.makeText(context, R.string.service_not_exist, Toast.LENGTH_LONG).show();
            }
        }
        return result;
    }

    public void setOnEventChangeListener(OnEventListener eventListener) {
        this.eventListener = eventListener;
        // Replays the cached online status, so a listener set after the status arrived still
        // learns it.
        if (onLineStatus != null && eventListener != null) {
            eventListener.onStatus(onLineStatus);
        }
    }

    private ICommunicateInterface getService() {
        IBinder binder = ServiceManager.getService("COMMUNICATE_SERVICE");
        if (binder != null) {
            Logger.d(TAG, "getBinder :" + binder);
            // The field is overwritten on each lookup, so quit and the death recipient act on the
            // most recently obtained interface.
            communicateInterface = ICommunicateInterface.Stub.asInterface(binder);
            return tryAddCallback(communicateInterface);
        }
        Logger.e(TAG, "binder is null");
        return null;
    }

    /**
     * A null data returns 0 without sending; otherwise the header's protocol and message type
     * travel with the body.
     */
    public int sendData(RemoteData data) {
        int result = 0;
        if (data != null) {
            BasicHeader header = data.getHeader();
            result = msgSender.send(header.getProtocol(), header.getMsgType(), data.msgBody());
        }
        return result;
    }

    /**
     * New actions are merged into the stored set, where duplicates collapse, and the whole set is
     * sent, not just the new ones. A null array sends nothing and returns -1.
     */
    public int addFilters(String[] actions) {
        if (actions != null) {
            for (String action : actions) {
                actionFilter.add(action);
            }
            return addFilters(actionFilter);
        } else {
            Logger.d(TAG, "");
        }
        return -1;
    }

    private int addFilters(HashSet<String> actions) {
        int result = -1;
        // The set is serialized with Arrays.toString, so actions a and b become "[a, b]" in set
        // iteration order.
        String content = Arrays.toString(actions.toArray());
        if (msgSender != null) {
            result = msgSender.send("GENERAL", "ADD_FILTER", content);
        }
        return result;
    }

    private class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.i(TAG, "onReceive: communicate service is create");
            if (actionFilter != null) {
                // Resends every stored filter after the service announces its creation, so filters
                // survive a service restart.
                addFilters(actionFilter);
            }
        }
    }

    /**
     * Unregisters the receiver, removes the data callback under the cookie and unlinks the death
     * recipient; clearing the context afterwards stops callRegisterDialog from showing toasts.
     */
    public void quit() {
        try {
            if (receiveBroadCast != null) {
                if (context != null) {
                    context.unregisterReceiver(receiveBroadCast);
                    receiveBroadCast = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (communicateInterface != null) {
            if (iDataCallback != null) {
                try {
                    communicateInterface.removeDataCallback(iDataCallback, getCookie());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Clearing it lets a later getService register a fresh callback.
                iDataCallback = null;
            }
            if (deathRecipient != null) {
                try {
                    communicateInterface.asBinder().unlinkToDeath(deathRecipient, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        context = null;
    }

    private ICommunicateInterface tryAddCallback(ICommunicateInterface interf) {
        try {
            // A dead binder yields null, which send treats as an unreachable service.
            if (!interf.asBinder().isBinderAlive()) {
                Logger.d(TAG, "binder is not alive");
                return null;
            }
            // The callback is registered once per callback lifetime, and the death recipient is
            // linked before the callback is added.
            if (iDataCallback == null) {
                // Without a cookie, init has not run, so nothing is registered and later sends
                // will try again.
                if (!TextUtils.isEmpty(cookie)) {
                    Logger.i(TAG, "add callback :" + cookie);
                    interf.asBinder().linkToDeath(deathRecipient, 0);
                    iDataCallback = new DataBinder();
                    interf.addDataCallback(iDataCallback, getCookie());
                } else {
                    Logger.i(TAG, "add callback skip" + cookie);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The interface is returned even if adding the callback threw a RemoteException.
        return interf;
    }


    /**
     * Receives service messages on a binder thread; the value it returns becomes the reply
     * MsgEvent sent back to the service.
     */
    private class DataBinder extends IDataCallback.Stub {

        @Override
        public MsgEvent onData(final MsgEvent event) {
            try {
                // The binder thread blocks on get until a pool thread has run the listener, so the
                // reply can carry the listener's response. The callable's result, often null, is
                // returned; the original event is returned only if submitting or waiting throws.
                return apiExec.submit(new Callable<MsgEvent>() {
                    @Override
                    public MsgEvent call() {
                        Logger.i(TAG, "pid :" + Process.myPid());
                        // With no listener or a null event, nothing is handled and null is
                        // returned.
                        if (eventListener != null && event != null) {
                            final BasicHeader header = event.getMessageHeader();
                            final String msgType = header.getMsgType();
                            Logger.i(TAG, "onData: " + msgType);
                            String body = event.getMsgBody();
                            switch (msgType) {
                                case "BINARY": {
                                    Logger.i(TAG, "onBinary receive ");
                                    // The JSON body is parsed into a BinaryBean, and a non-null
                                    // listener result is converted into the reply message.
                                    BinaryBean binaryBean = JSON.parseObject(body, BinaryBean.class);
                                    RemoteData onServerData = eventListener.onServerData(binaryBean);
                                    if (onServerData != null) {
                                        Logger.i(TAG, "onBinary response");
                                        return msgSender.toMsg(onServerData.getHeader().getProtocol(), onServerData.getHeader().getMsgType(), onServerData.msgBody());
                                    } else {
                                        Logger.i(TAG, "onBinary return null ");
                                    }
                                    return null;
                                }
                                case "ISAPI": {
                                    IsapiBean request = IsapiBean.parse(body);
                                    // The URI is taken from the message header's action and set on
                                    // the parsed request before the listener sees it.
                                    request.setUri(header.getAction());
                                    Logger.i(TAG, "onIsapiMsg receive: " + request.getUri());

                                    RemoteData onServerData = eventListener.onServerData(request);
                                    // Only an IsapiBean response is answered; any other result,
                                    // including null, produces no reply.
                                    if (onServerData instanceof IsapiBean) {
                                        Logger.i(TAG, "onIsapiMsg response : " + request.getUri());
                                        IsapiBean registerResponse = (IsapiBean) onServerData;
                                        IsapiBean isapiResponse = IsapiBean.createReturn(registerResponse.getHeader(), registerResponse.getSeq(), registerResponse.getIsapiStr());
                                        // For the EHOME and NETSDK protocols the response is
                                        // returned inline as the binder reply, keeping the
                                        // registered response's message type; for any other
                                        // protocol it is sent as a separate message and the reply
                                        // is null.
                                        if ("EHOME".equals(registerResponse.getHeader().getProtocol()) || "NETSDK".equals(registerResponse.getHeader().getProtocol())) {
                                            return msgSender.toMsg(isapiResponse.getHeader().getProtocol(), registerResponse.getHeader().getMsgType(), isapiResponse.msgBody());
                                        } else {
                                            sendData(isapiResponse);
                                        }
                                    }
                                    return null;
                                }
                                case "STATUS": {
                                    ServerStatus status = ServerStatus.parse(body);
                                    if (status != null) {
                                        Logger.i(TAG, "on status isOnline:" + status.getStatus() + " from:" + status.getProtocol());
                                        // Only statuses 1 and -1 are cached for replay, but every
                                        // parsed status is still forwarded to the listener.
                                        if(status.getStatus() == 1||status.getStatus() == -1) {
                                            onLineStatus = status;
                                        }
                                        eventListener.onStatus(status);
                                    } else {
                                        Logger.e(TAG, "status is null");
                                    }
                                    break;
                                }
                                default:
                                    Logger.e(TAG, "onData: unhandled event");
                                    break;
                            }
                        }
                        return null;
                    }
                }).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return event;
        }
    }
}
