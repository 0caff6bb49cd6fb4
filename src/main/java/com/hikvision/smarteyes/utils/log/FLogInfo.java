/*
 * Mutable, chainable record for one queued log entry, holding its level, tag and message object,
 * plus a command that marks either an ordinary entry (1) or a request for the writer thread to
 * stop (2). FileLog reuses instances through a pool, so clear() resets every field to its default
 * before an object goes back into it.
 */
package com.hikvision.smarteyes.utils.log;

public class FLogInfo {
    public static final int NORMAL_COMMAND = 1;
    public static final int EXT_COMMAND = 2;
    private int mCommand = NORMAL_COMMAND;
    private String mLevel;
    private String mTag;
    private Object mExternal;

    public FLogInfo() {
    }

    public FLogInfo(int command) {
        mCommand = command;
    }

    public boolean isExit() {
        return mCommand == EXT_COMMAND;
    }

    public FLogInfo setCommand(int command) {
        mCommand = command;
        return this;
    }

    public String getLevel() {
        return mLevel;
    }

    public FLogInfo setLevel(String level) {
        mLevel = level;
        return this;
    }

    public String getTag() {
        return mTag;
    }

    public FLogInfo setTag(String tag) {
        mTag = tag;
        return this;
    }

    public Object getExternal() {
        return mExternal;
    }

    public FLogInfo setExternal(Object external) {
        this.mExternal = external;
        return this;
    }

    public void clear() {
        mCommand = NORMAL_COMMAND;
        mLevel = null;
        mTag = null;
        mExternal = null;
    }
}
