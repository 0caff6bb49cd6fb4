/*
 * Turns each lifecycle call into an action-named event and hands it, with the protocol string set
 * by the subclass, to an injected sender. The init, register, unregister, sendData and quit calls
 * all go through createEventAndSend. Until setSender is called, every call that returns a code
 * returns -1, and sendData sends nothing.
 */
package com.melrovo.communicate.openapi.impl;

import com.melrovo.communicate.bean.BaseInitInfo;
import com.melrovo.communicate.bean.BaseRegInfo;
import com.melrovo.communicate.bean.RemoteData;
import com.melrovo.communicate.openapi.ICommunicateApi;
import com.melrovo.communicate.openapi.ISender;

/**
 * 接口面对具体业务的实现
 */
public abstract class DefaultApiImpl implements ICommunicateApi {

    private static final String TAG = "DefaultApiImpl";

    private ISender iSender;

    private BaseRegInfo regInfo;

    private BaseInitInfo initParam;

    /**
     * 设备的对接协议
     */
    protected String protocol;

    @Override
    public int init(BaseInitInfo initInfo) {
        this.initParam = initInfo;
        return createEventAndSend("INIT", initInfo.getInitInfo());
    }

    @Override
    public int register(BaseRegInfo regInfo) {

        // A null registration is rejected with -1 before anything is stored or sent.
        if (regInfo == null) {
            return -1;
        }

        this.regInfo = regInfo;
        return createEventAndSend("REGISTER", regInfo.regInfo());
    }

    /**
     * Returns whatever the sender returns, or -1 when no sender is set, so setSender must come
     * before init or register.
     */
    protected int createEventAndSend(String action, String data) {
        int result = -1;
        if (iSender != null) {
            result = iSender.send(protocol, action, data);
        }
        return result;
    }

    @Override
    public int unregister() {
        return createEventAndSend("UNREGISTER", null);
    }

    @Override
    public void setSender(ISender sender) {
        this.iSender = sender;
    }

    @Override
    public void sendData(RemoteData data) {
        if (data != null) {
            createEventAndSend("ISAPI", data.msgBody());
        }
    }

    @Override
    public int quit() {
        // The release event carries an empty payload, while unregister passes null.
        return createEventAndSend("RELEASE", "");
    }

}
