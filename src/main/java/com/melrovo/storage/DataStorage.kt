package com.melrovo.storage

import java.lang.reflect.Type

/**
 * Each put has an overlapping pair of overloads. A call without the optional flags binds to the
 * shorter one, because Kotlin prefers candidates that need no default arguments, so
 * implementations must keep the two consistent. Keys are non-null here, while DataAccess reports a
 * null key as -4202. getData returns T, not T?, so an implementation must choose what to return
 * for a missing key.
 */
interface DataStorage {

    /**
     * 存储字符串
     * @param   key
     * @param   value
     */
    fun putString(key: String, value: String)

    /**
     * 存储字符串
     * @param   key
     * @param   value
     * @param   isEncrypt
     */
    fun putString(key: String, value: String, isEncrypt: Boolean = false, isRestore: Boolean = false)

    /**
     * 存储字符串
     * @param   key
     * @param   value
     */
    fun putEncryptString(key: String, value: String, isRestore: Boolean)


    /**
     * 存储Bool类型
     * @param   key
     * @param   value
     */
    fun putBoolean(key: String, value: Boolean)

    /**
     * 存储Bool类型
     * @param   key
     * @param   value
     */
    fun putBoolean(key: String, value: Boolean, isRestore: Boolean = false)

    /**
     * 存储整型
     * @param   key
     * @param   value
     */
    fun putInt(key: String, value: Int)

    /**
     * 存储整型
     * @param   key
     * @param   value
     */
    fun putInt(key: String, value: Int, isRestore: Boolean = false)

    /**
     * 存储浮点型
     * @param   key
     * @param   value
     */
    fun putFloat(key: String, value: Float)

    /**
     * 存储浮点型
     * @param   key
     * @param   value
     */
    fun putFloat(key: String, value: Float, isRestore: Boolean = false)

    /**
     * 存储对象
     * @param   key
     * @param   value
     */
    fun putObject(key: String, value: Any?)

    /**
     * 存储对象
     * @param   key
     * @param   value
     */
    fun putObject(key: String, value: Any, isRestore: Boolean = false)

    /**
     * 获取字符串
     * @param  key
     * @param  default Default value
     */
    fun getString(key: String, default: String): String

    /**
     * 获取加密字符串
     * @param  key
     * @param  default Default value
     */
    fun getEncryptString(key: String, default: String): String

    /**
     * 获得整型
     * @param  key
     * @param  default Default value
     */
    fun getInt(key: String, default: Int): Int

    /**
     * 获得Bool类型
     * @param  key
     * @param  default Default value
     */
    fun getBool(key: String, default: Boolean): Boolean

    /**
     * 获得浮点类型
     * @param  key
     * @param  default Default value
     */
    fun getFloat(key: String, default: Float): Float

    /**
     * 获取对象
     * @param   key
     * @param   classOfT
     */
    fun <T> getData(key: String, classOfT: Class<T>): T

    /**
     * 获取对象
     * @param   key
     * @param   type
     */
    fun <T> getData(key: String, type: Type): T

    /**
     * Removes one key. Writes and deletes here return nothing, so callers get no status.
     */
    fun deleteValue(key: String)

    /**
     * Delete the restore keys of the database
     */
    fun deleteValue(keys: Array<String>)

    /**
     * 注册数据变化监听器
     * @param   urls The URL needs to be monitored     multiple Uri monitoring is supported
     */
    fun registerObserver(urls: Array<String>, observer: DataObserver)

    /**
     * Unregister the data change listener
     */
    fun unregisterObserver(observer: DataObserver)
}
