/*
 * Builds the fastjson objects sent back to callers: a fixed success reply, an error reply filled
 * in by the IsapiConst lookups, and a progress event tagged with this device's serial number and a
 * fresh message id. The serial is stored once through init and then shared by every later event.
 */
package com.melrovo.communicate.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

public class IsapiRetJsonObj {

    /**
     * This holds null until init runs, and getProcessJsonObj copies whatever value is current into
     * each event.
     */
    private static String devSerial;

    public static final int PROCESS_TYPE_RELEASE = 1;
    public static final int PROCESS_TYPE_INSERT = 2;
    public static final int PROCESS_TYPE_SHOT = 3;

    public static void init(String serial){
        devSerial = serial;
    }

    public static JSONObject getSuccJsonObj(String url) {
        JSONObject succJson = new JSONObject();
        succJson.put("requestURL", url);
        succJson.put("statusCode", IsapiConst.ISAPI_Code_OK);
        succJson.put("statusString", "OK");
        succJson.put("subStatusCode", "ok");
        succJson.put("errorCode", IsapiConst.ISAPI_Code_OK);
        succJson.put("errorMsg", "ok");
        return succJson;
    }

    /**
     * statusCode and statusString come from the range lookups, while subStatusCode and errorMsg
     * both hold the getErrMsg text. For example, 2031 gives statusCode 3, "unknown error", and
     * "release failed,task conflict!" twice.
     */
    public static JSONObject getErrorJsonObj(String url, int errCode) {
        JSONObject errorJson = new JSONObject();
        int statusCode = IsapiConst.getStatusCode(errCode);
        errorJson.put("requestURL", url);
        errorJson.put("statusCode", statusCode);
        errorJson.put("statusString", IsapiConst.getStatusMsg(errCode));
        errorJson.put("subStatusCode", IsapiConst.getErrMsg(errCode));
        errorJson.put("errorCode", errCode);
        errorJson.put("errorMsg", IsapiConst.getErrMsg(errCode));
        return errorJson;
    }

    public static JSONObject getProcessJsonObj(int type) {
        // A random UUID with its hyphens removed is 32 hex characters, so each call gets its own
        // messageID.
        String id = UUID.randomUUID().toString().replaceAll("-", "");
        JSONObject processJsonStr = new JSONObject();
        // The cases 1–3 match the PROCESS_TYPE constants. Any other type leaves out eventType but
        // still adds serialNumber and messageID.
        switch (type) {
            case 1:
                processJsonStr.put("eventType", "releaseStatus");
                break;
            case 2:
                processJsonStr.put("eventType", "insertStatus");
                break;
            case 3:
                processJsonStr.put("eventType", "shotResult");
                break;
            default:
                break;
        }

        processJsonStr.put("serialNumber", devSerial);
        processJsonStr.put("messageID", id);
        return processJsonStr;
    }
}
