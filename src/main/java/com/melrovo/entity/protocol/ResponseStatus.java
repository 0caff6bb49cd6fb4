package com.melrovo.entity.protocol;

/**
 * The ISAPI JSON reply status.
 */
public class ResponseStatus {
    private int statusCode;
    private String statusString;
    private String subStatusCode;
    private int errorCode;
    private String errorMsg;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public void setSubStatusCode(String subStatusCode) {
        this.subStatusCode = subStatusCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
