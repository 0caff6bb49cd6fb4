/*
 * Status message that carries an online flag, a status code and a description. toJson, which
 * msgBody returns, writes these fields plus the header's protocol as a JSON object. parse reads
 * the same four keys back into a new instance, and getUri names the message "STATUS". Setters
 * return this so calls can be chained after create().
 */
package com.melrovo.communicate.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerStatus extends RemoteData {
    public static final String action = "ACTION_STATUS";

    public static final int STATUS_OFFLINE = -1;

    public static final int STATUS_ONLINE = 1;

    private int status;

    private int statusCode;

    private String description;

    public ServerStatus() {

    }

    /**
     * 设置服务的上线
     *
     * @param online 是否设置为上线
     */
    public void setOnline(boolean online) {
        // true maps to STATUS_ONLINE (1) and false to STATUS_OFFLINE (-1). status is an int, so
        // other values can still be set through setStatus.
        status = online ? STATUS_ONLINE : STATUS_OFFLINE;
    }

    /**
     * Under org.json a null description removes its key rather than writing null. A JSONException
     * is printed and the keys already put are still returned.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("statusCode", statusCode);
            json.put("description", description);
            json.put("protocol", getProtocol());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Missing keys fall back to optInt's 0 and optString's "". For example, {"status":1} yields
     * status 1, statusCode 0, description "" and protocol "". A malformed body is printed and
     * returns the instance with whatever was set before the failure.
     */
    public static ServerStatus parse(String body) {
        ServerStatus info = new ServerStatus();
        JSONObject json;
        try {
            json = new JSONObject(body);
            info.setStatus(json.optInt("status"));
            info.setProtocol(json.optString("protocol"));
            info.setStatusCode(json.optInt("statusCode"));
            info.setDescription(json.optString("description"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * The header still comes from RemoteData's field initializer, so getProtocol works on
     * instances built here.
     */
    public ServerStatus(int status, int statusCode, String description) {
        this.status = status;
        this.statusCode = statusCode;
        this.description = description;
    }

    public static ServerStatus create() {
        return new ServerStatus();
    }

    public int getStatus() {
        return status;
    }

    public ServerStatus setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public ServerStatus setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ServerStatus setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public String msgBody() {
        return toJson();
    }

    @Override
    public String getUri() {
        return "STATUS";
    }
}
