/*
 * Builds outgoing messages and sends them, returning an integer result.
 */
package com.melrovo.communicate.openapi;

import com.melrovo.communicate.aidl.MsgEvent;

public interface ISender {
    MsgEvent toMsg(String protocol, String msgType, String content);

    int send(String protocol, String msgType, String content);

}
