package com.melrovo.entity;

/**
 * The result of an operation: success, an error code and message, and a payload. A payload
 * given to the constructor makes a successful result.
 */
public class BaseResultData<T> {
    private boolean success;
    private int code;
    private String msg;
    private T t;

    public BaseResultData() {
    }

    public BaseResultData(boolean success) {
        this.success = success;
    }

    public BaseResultData(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    public BaseResultData(T t) {
        this.success = true;
        this.t = t;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
}
