/*
 * Base for messages sent to a remote side. Subclasses supply the body through msgBody and may
 * override getUri. The shared BasicHeader carries the protocol name.
 */
package com.melrovo.communicate.bean;

public abstract class RemoteData {
    protected BasicHeader header = new BasicHeader();

    public BasicHeader getHeader() {
        return header;
    }

    public void setHeader(BasicHeader header) {
        this.header = header;
    }

    public String getProtocol() {
        // Since setHeader accepts null, both protocol methods guard against it. A read then
        // returns "UNKNOW" and a write is dropped.
        if (header != null) {
            return header.getProtocol();
        } else {
            return "UNKNOW";
        }
    }

    public void setProtocol(String protocol) {
        if (header != null) {
            header.setProtocol(protocol);
        }
    }

    public abstract String msgBody();

    public String getUri() {
        return "";
    }
}
