/*
 * Holds the routing header of a message (its type, protocol, action, cookie and handling flag) and
 * converts it to and from a JSON string. getHeader writes all five fields under keys matching
 * their names, and parse reads the same keys back, so the two form a round trip. The one
 * difference is that missing string keys come back as empty strings. The string constants give the
 * known values for msgType, protocol and action, and the FLAG_ constants give the values for
 * handleFlag, with FLAG_OK as the default.
 */
package com.melrovo.communicate.bean;

import org.json.JSONException;
import org.json.JSONObject;

//基础协议头

public class BasicHeader {

    private final String TAG = "BasicHeader";

    public static final String MSG_INIT = "INIT";
    public final static String MSG_REGISTER = "REGISTER";
    public static final String MSG_UNREGISTER = "UNREGISTER";
    public static final String MSG_RELEASE = "RELEASE";
    public final static String MSG_BINARY = "BINARY";
    public final static String MSG_ALARM_BINARY = "BINARY_ALARM";
    public final static String MSG_ISAPI = "ISAPI";
    public final static String MSG_ADD_FILTER = "ADD_FILTER";
    public final static String MSG_STATUS = "STATUS";
    public static final String MSG_REG_DIALOG = "REG_DIALOG";

    public static final String PROTOCOL_UNKNOW = "UNKNOW";
    public static final String PROTOCOL_GENERAL = "GENERAL";
    public static final String PROTOCOL_EHOME = "EHOME";
    public static final String PROTOCOL_NETSDK = "NETSDK";
    public static final String PROTOCOL_EZSDK = "EZSDK";


    public static final String ACTION_STATUS = "ACTION_STATUS";
    public static final String ACTION_BINARY = "ACTION_BINARY";

    //FLAG 类错误
    public static final int FLAG_OK = 0;
    public static final int FLAG_UNSUPPORT = 1;
    public static final int FLAG_FOCSIGN_UNHANDLE = 2;
    public static final int FLAG_FOCSIGNIN_UNHANDLE = 3;
    public static final int FLAG_EDU_BOARD_UNHANDLE = 4;
    public static final int FLAG_FACELIB_UNHANDLE = 5;

    //消息类型
    String msgType;
    String protocol;
    String action;
    String cookie;
    int handleFlag;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public int getHandleFlag() {
        return handleFlag;
    }

    public void setHandleFlag(int handleFlag) {
        this.handleFlag = handleFlag;
    }

    public BasicHeader() {
    }

    /**
     * Serializes the five fields into one JSON object; returns null only if a put throws
     * JSONException, after printing the stack trace.
     */
    public String getHeader() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("protocol",protocol);
            jsonObject.put("msgType", msgType);
            jsonObject.put("cookie", cookie);
            jsonObject.put("action", action);
            jsonObject.put("handleFlag", handleFlag);

            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();

        }

        return  null;
    }

    /**
     * Never returns null. On malformed JSON the exception is printed and a header with null
     * strings and handleFlag 0 comes back. optString yields an empty string for an absent key, so
     * {"msgType":"INIT"} gives empty protocol, cookie and action, and an absent handleFlag falls
     * back to FLAG_OK.
     */
    public static BasicHeader parse(String json) {

        BasicHeader header = new BasicHeader();
        try {
            JSONObject jsonObject = new JSONObject(json);
            header.setMsgType(jsonObject.optString("msgType"));
            header.setProtocol(jsonObject.optString("protocol"));
            header.setCookie(jsonObject.optString("cookie"));
            header.setAction(jsonObject.optString("action"));
            header.setHandleFlag(jsonObject.optInt("handleFlag", FLAG_OK));
        } catch (Exception e) {
            e.printStackTrace();

        }

        return header;
    }

    @Override
    public String toString() {
        // handleFlag is not included in this text.
        return "BasicHeader{" +
                "msgType='" + msgType + '\'' +
                ", protocol='" + protocol + '\'' +
                ", action='" + action + '\'' +
                ", cookie='" + cookie + '\'' +
                '}';
    }
}
