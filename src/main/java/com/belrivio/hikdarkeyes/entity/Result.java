package com.belrivio.hikdarkeyes.entity;

/**
 * A preview result: type 1 start, 2 stop, 0 player message; error code 0 is success.
 */
public class Result {
    private int type;
    private int errorCode;
    private String msg;

    public Result(int type, int errorCode, String msg) {
        this.type = type;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
