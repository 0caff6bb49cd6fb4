package com.melrovo.signer;

/**
 * Null content is dropped here; every other argument is passed on unchanged, nulls included.
 */
public class LogRelay {
    public static void relay(String tag, String ip1, String ip2, String extra, String content) {
        if(content == null) {
            return;
        }
        LogWriter.log(tag, ip1, ip2, extra, content);
    }
}
