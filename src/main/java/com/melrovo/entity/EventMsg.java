package com.melrovo.entity;

import java.io.Serializable;

/**
 * A message between the service, the screens and EventBus: an id and an optional payload.
 */
public class EventMsg<T> implements Serializable {
    private final String msgId;
    private final T t;

    public EventMsg(String msgId) {
        this(msgId, null);
    }

    public EventMsg(String msgId, T t) {
        this.msgId = msgId;
        this.t = t;
    }

    public String getMsgId() {
        return msgId;
    }

    public T getT() {
        return t;
    }
}
