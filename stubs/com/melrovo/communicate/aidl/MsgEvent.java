package com.melrovo.communicate.aidl;

import com.melrovo.communicate.bean.BasicHeader;

/**
 * Stand-in: a message between the app and the platform communicate service (AIDL parcelable): a
 * header (protocol, message type, cookie, and for ISAPI the request URI as action) and a body.
 */
public class MsgEvent {
    private final BasicHeader header;
    private final String msgBody;

    private MsgEvent(BasicHeader header, String msgBody) {
        this.header = header;
        this.msgBody = msgBody;
    }

    public BasicHeader getMessageHeader() {
        return header;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public static class Builder {
        private final BasicHeader header = new BasicHeader();
        private String msgBody;

        public Builder setProtocol(String protocol) {
            header.setProtocol(protocol);
            return this;
        }

        public Builder setMsgType(String msgType) {
            header.setMsgType(msgType);
            return this;
        }

        public Builder setCookie(String cookie) {
            header.setCookie(cookie);
            return this;
        }

        public Builder setAction(String action) {
            header.setAction(action);
            return this;
        }

        public Builder setMsgBody(String msgBody) {
            this.msgBody = msgBody;
            return this;
        }

        public MsgEvent build() {
            return new MsgEvent(header, msgBody);
        }
    }
}
