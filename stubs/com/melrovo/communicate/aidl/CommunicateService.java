package com.melrovo.communicate.aidl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.melrovo.communicate.bean.BasicHeader;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the platform communicate service (COMMUNICATE_SERVICE), which the host registers
 * before the app starts. It keeps the app's data callbacks and ISAPI filters, logs and keeps every
 * message the app sends (uploads, registration, init, stop, filters, register dialog), and
 * request() delivers an ISAPI request of the platform to the app, as the platform would, only for
 * a URI the app subscribed. While the device is offline it delivers nothing the app sends.
 */
public class CommunicateService extends ICommunicateInterface.Stub {
    private static final String TAG = "CommunicateService";
    private final Map<String, IDataCallback> callbacks = new ConcurrentHashMap<>();
    private final Set<String> filters = ConcurrentHashMap.newKeySet();
    private final List<MsgEvent> received = new CopyOnWriteArrayList<>();
    private final AtomicInteger seq = new AtomicInteger();

    /** False while the device's network is down: then nothing the app sends reaches the platform. */
    public volatile boolean online = true;

    @Override
    public int sendMsg(MsgEvent event) {
        BasicHeader header = event.getMessageHeader();
        if (!online) {
            Log.i(TAG, "app -> platform " + header.getProtocol() + "/" + header.getMsgType() + " not delivered: no network");
            return -1;
        }
        Log.i(TAG, "app -> platform " + header.getProtocol() + "/" + header.getMsgType() + " " + event.getMsgBody());
        received.add(event);
        if (BasicHeader.MSG_ADD_FILTER.equals(header.getMsgType()) && event.getMsgBody() != null) {
            String list = event.getMsgBody().replace("[", "").replace("]", "");
            for (String uri : list.split(",")) {
                if (!uri.trim().isEmpty()) {
                    filters.add(uri.trim());
                }
            }
        }
        return 0;
    }

    @Override
    public void addDataCallback(IDataCallback callback, String cookie) {
        callbacks.put(cookie, callback);
    }

    @Override
    public void removeDataCallback(IDataCallback callback, String cookie) {
        callbacks.remove(cookie, callback);
    }

    /** The messages the app has sent, oldest first. */
    public List<MsgEvent> received() {
        return received;
    }

    public boolean isSubscribed(String uri) {
        return filters.contains(uri);
    }

    /**
     * Sends METHOD URI with its JSON body to the app and returns the app's ISAPI reply, or null
     * when the app has not subscribed the URI or did not answer.
     */
    public String request(String method, String uri, String json) throws Exception {
        // the request line may carry more query parameters than the subscribed URI; they go in params
        String subscribed = null;
        for (String filter : filters) {
            if (uri.equals(filter) || uri.startsWith(filter + "&")) {
                subscribed = filter;
            }
        }
        if (subscribed == null) {
            Log.i(TAG, "not subscribed: " + uri);
            return null;
        }
        JSONObject params = new JSONObject();
        if (uri.contains("?")) {
            for (String pair : uri.substring(uri.indexOf('?') + 1).split("&")) {
                String[] nameValue = pair.split("=", 2);
                params.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
            }
        }
        uri = subscribed;
        JSONObject header = new JSONObject();
        header.put("protocol", BasicHeader.PROTOCOL_EHOME);
        header.put("msgType", BasicHeader.MSG_ISAPI);
        header.put("action", uri);
        JSONObject body = new JSONObject();
        body.put("header", header);
        body.put("type", 0);
        body.put("seq", seq.incrementAndGet());
        body.put("method", method);
        body.put("data", json);
        body.put("format", "json");
        body.put("params", params);
        MsgEvent event = new MsgEvent.Builder().setProtocol(BasicHeader.PROTOCOL_EHOME)
                .setMsgType(BasicHeader.MSG_ISAPI).setAction(uri).setMsgBody(body.toJSONString()).build();
        for (IDataCallback callback : callbacks.values()) {
            MsgEvent reply = callback.onData(event);
            if (reply != null && reply.getMsgBody() != null) {
                String isapi = JSONObject.parseObject(reply.getMsgBody()).getString("isapiStr");
                Log.i(TAG, "app reply " + uri + " " + isapi);
                return isapi;
            }
        }
        return null;
    }
}
