package com.melrovo.signer;

import com.belrivio.hikdarkeyes.component.base2.Logger2;

/**
 * Writes a relayed line to the app's log: tag, the two addresses, the extra and the content.
 */
public class LogWriter {
    public static void log(String tag, String ip1, String ip2, String extra, String content) {
        Logger2.info(tag, ip1 + " -> " + ip2 + " [" + extra + "] " + content);
    }
}
