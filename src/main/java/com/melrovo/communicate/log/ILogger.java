/*
 * Logging sink with debug, info and error levels, plugged into Logger.
 */
package com.melrovo.communicate.log;

public interface ILogger {
    void d(String tag, String message);

    void i(String tag, String message);

    void e(String tag, String message);
}
