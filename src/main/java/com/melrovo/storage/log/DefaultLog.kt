package com.melrovo.storage.log

import android.util.Log

/**
 * Logs to logcat.
 */
class DefaultLog : ILog {
    override fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
