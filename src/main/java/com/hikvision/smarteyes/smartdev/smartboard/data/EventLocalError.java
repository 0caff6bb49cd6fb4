/*
 * Carries a local error code, its description and an optional data string, all mutable after
 * construction.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

public class EventLocalError {

    private int errorCode;
    private String errorDesc;
    private String data;

    public EventLocalError(int errorCode,String errorDesc){
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }
    /**
     * Looks the description up in DevCons.getErrDesc, e.g. 1004 gives "send socket exception." and
     * an unlisted code gives "undefined error"; data stays null until setData.
     */
    public EventLocalError(int errorCode){
        this.errorCode = errorCode;
        this.errorDesc = DevCons.getErrDesc(errorCode);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Includes Object's toString so two events with equal fields remain distinguishable in logs.
     */
    public String toString(){
        return "EventLocalError[("+super.toString()+")errorCode = " + errorCode +
                ",errorDesc = " + errorDesc +
                ",data = " + data +
                ",]";
    }
}
