/*
 * Static logging facade that forwards each call to one shared ILogger. That is a DefaultLogger
 * until setLogger installs another.
 */
package com.melrovo.communicate.log;

public class Logger {

    private static ILogger logger = new DefaultLogger();

    public static void setLogger(ILogger logger) {
        // A null argument is ignored, so the static logger is never null and the forwarding calls
        // need no check.
        if (logger != null) {
            Logger.logger = logger;
        }
    }

    public static void d(String tag, String msg) {
        logger.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        logger.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        logger.e(tag, msg);
    }

}
