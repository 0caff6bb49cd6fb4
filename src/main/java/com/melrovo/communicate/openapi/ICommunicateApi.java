package com.melrovo.communicate.openapi;

import com.melrovo.communicate.bean.BaseInitInfo;
import com.melrovo.communicate.bean.BaseRegInfo;
import com.melrovo.communicate.bean.RemoteData;

/**
 * CommunicateApi creates implementations via a no-arg constructor and calls setSender before
 * returning them.
 */
public interface ICommunicateApi {

    /**
     * init client service.
     */
    int init(BaseInitInfo info);

    /**
     *
     * @param sender    msg sender provide by common api
     */
    void setSender(ISender sender);

    int register(BaseRegInfo info);

    int unregister();

    /**
     * stop client service.
     */
    int quit();

    /**
     * send data to client server.
     */
    void sendData(RemoteData data);
}
