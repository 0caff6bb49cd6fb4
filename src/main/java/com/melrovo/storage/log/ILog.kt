package com.melrovo.storage.log

/**
 * Where DataAccess writes its log lines.
 */
interface ILog {
    fun i(tag: String, msg: String)

    fun e(tag: String, msg: String)
}
