/*
 * Builds ISAPI ResponseStatus replies from an internal error code, either as JSON serialized by
 * Gson or as XML filled into a template. IsapiConst turns the error code into the top-level status
 * code and message, and Isapi supplies the sub-status name. unSupportError and paramError fix the
 * error code and defer to getResultString, which picks the format.
 */
package com.melrovo.entity.protocol;

import android.text.TextUtils;

import com.melrovo.communicate.bean.IsapiConst;
import com.google.gson.Gson;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

/**
 * function: status processing
 */

public class IsapiResponse {
    /**
     * Placeholders are filled in order: request URL, integer status code (%d, so an int must be
     * passed), status string, then sub-status string.
     */
    public static final String XML_RESPONSE = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
            "<ResponseStatus version=\"2.0\" xmlns=\"http://www.isapi.org/ver20/XMLSchema\">\n" +
            "    <requestURL>%s</requestURL>\n" +
            "    <statusCode>%d</statusCode>\n" +
            "    <statusString>%s</statusString>\n" +
            "    <subStatusCode>%s</subStatusCode>\n" +
            "</ResponseStatus>";

    /**
     * getStatus
     * @param errorCode errorCode
     * @return ResponseStatus
     */
    public static ResponseStatus getStatus(int errorCode, String errorMsg) {
        ResponseStatus status = new ResponseStatus();

        int code = IsapiConst.getStatusCode(errorCode);
        String msg = IsapiConst.getStatusMsg(errorCode);
        status.setStatusCode(code);
        status.setStatusString(msg);
        status.setErrorCode(errorCode);
        // Status code 1 is the success case: the sub-status becomes "ok" and errorMsg is emptied,
        // dropping whatever message the caller passed.
        if (code == 1) {
            status.setSubStatusCode("ok");
            status.setErrorMsg("");
        } else {

            status.setErrorMsg(errorMsg);
            // The sub-status is looked up with the raw errorCode, not the mapped code, so an error
            // code missing from the Isapi table gives "status not set".
            status.setSubStatusCode(Isapi.getSubStatusCode(errorCode));
        }

        return status;
    }

    public static String unSupportError(String url, String format) {
        int errorCode = IsapiConst.ISAPI_SubStatusCode_notSupport;
        String statusString = IsapiConst.getErrMsg(errorCode);
        return getResultString(url, format, errorCode, statusString);
    }

    public static String paramError(String url, String format) {
        int errorCode = 1610612737;
        String statusString = IsapiConst.getErrMsg(errorCode);
        return getResultString(url, format, errorCode, statusString);
    }

    public static String getResultString(String url, String format, int errorCode, String statusString) {
        Logger2.debug("format is :" + format);
        // The check is case-sensitive: "json", null or an empty format gives JSON, while "JSON" or
        // "xml" falls to the XML branch.
        if ("json".equals(format) || TextUtils.isEmpty(format)) {
            return new Gson().toJson(getStatus(errorCode, statusString));
        } else {
            // The XML form uses the mapped status code and sub-status, as in JSON. In JSON,
            // statusString reaches getStatus as errorMsg instead.
            int code = IsapiConst.getStatusCode(errorCode);
            String subStatusCode = code == 1 ? "ok" : Isapi.getSubStatusCode(errorCode);
            return String.format(XML_RESPONSE, url, code, statusString, subStatusCode);
        }
    }
}
