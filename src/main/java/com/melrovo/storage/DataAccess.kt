package com.melrovo.storage

import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.RemoteException
import android.util.Log
import com.melrovo.crypto.AesCipher
import com.melrovo.magic.MagicSecret
import com.melrovo.storage.log.DefaultLog
import com.melrovo.storage.log.ILog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/**
 * Built with no Handler, so onChange is not posted to any particular Looper.
 */
class DataAccess private constructor() : ContentObserver(null) {
    /**
     * Null until init runs: inserts and deletes then return -4207, and queries find nothing.
     */
    private var mContext: Context? = null
    /**
     * The only listener that onChange forwards to; registering another replaces it.
     */
    private var mDataObserver: DataObserver? = null
    /**
     * HTML escaping is off, so characters such as < and = are kept literally in the JSON that
     * putObject stores.
     */
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    /**
     * Stays DefaultLog until initLogger supplies a non-null replacement.
     */
    private var logger:ILog = DefaultLog()

    companion object {
        val instance: DataAccess = Holder.INSTANCE
    }

    /**
     * The instance is created when Holder is first accessed, relying on JVM class initialization.
     */
    private object Holder {
        val INSTANCE = DataAccess()
    }

    /**
     * 初始化
     */
    fun init(ctx: Context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to a short-lived context such as an Activity.
        mContext = ctx.applicationContext
    }

    /**
     * 初始化Logger
     */
    fun initLogger(logger: ILog?) {
        // A null logger is reported through the current logger, which stays in place.
        if (logger == null) {
            this.logger.e("DataAccess", "the input logger is null")
            return
        }
        this.logger = logger
    }

    /**
     * 存储字符串
     * @param   key
     * @param   value
     */
    fun putEncryptString(
        key: String?,
        value: String?,
        isRestore: Boolean = false
    ): Int {
        // A null key returns -4202 and a null value returns -4201; the other put methods use the
        // same codes.
        if (key == null) {
            return -4202
        }
        if (value == null) {
            return -4201
        }
        // 1 selects the default secret type
        val encryptValue = AesCipher.encrypt(value, MagicSecret.getSecretKey(1))
        // The ciphertext goes to the String column, so getString would return it still encrypted,
        // while getEncryptString decrypts it.
        return insert(key, encryptValue, false, isRestore)
    }

    /**
     * 存储字符串
     * @param   key
     * @param   value
     */
    @JvmOverloads
    fun putString(key: String?, value: String?, isEncrypt: Boolean = false, isRestore: Boolean = false): Int {
        if (key == null) {
            return -4202
        }
        if (value == null) {
            return -4201
        }
        // putEncryptString repeats the null checks and passes isRestore through.
        if (isEncrypt) {
            return putEncryptString(key, value, isRestore)
        }
        return insert(key, value, false, isRestore)
    }

    /**
     * 存储Bool类型
     * @param   key
     * @param   value
     */
    @JvmOverloads
    fun putBoolean(key: String?, value: Boolean, isRestore: Boolean = false): Int {
        if (key == null) {
            return -4202
        }
        // Lands in the Boolean column; getBool reads that column as an Int and treats only 1 as
        // true.
        return insert(key, value, false, isRestore)
    }

    /**
     * 存储整型
     * @param   key
     * @param   value
     */
    @JvmOverloads
    fun putInt(key: String?, value: Int, isRestore: Boolean = false): Int {
        if (key == null) {
            return -4202
        }
        return insert(key, value, false, isRestore)
    }

    /**
     * 存储浮点型
     * @param   key
     * @param   value
     */
    @JvmOverloads
    fun putFloat(key: String?, value: Float, isRestore: Boolean = false): Int {
        if (key == null) {
            return -4202
        }
        return insert(key, value, false, isRestore)
    }

    /**
     * 存储对象
     * @param   key
     * @param   value
     * @param   isRestore   whether restore locally
     */
    @JvmOverloads
    fun putObject(key: String?, value: Any?, isRestore: Boolean = false): Int {
        if (key == null) {
            return -4202
        }
        if (value == null) {
            return -4201
        }
        val objectString:String
        // Gson recurses through the object graph, so a cyclic reference overflows the stack; that
        // case returns -4203.
        try {
            objectString = gson.toJson(value)
        } catch (e:StackOverflowError) {
            return -4203
        }
        // isObject true sends the JSON to the Object column, where getDataString reads it.
        return insert(key, objectString, true, isRestore)
    }

    /**
     * 保存对象类型的字符串
     */
    @JvmOverloads
    fun putObjectInString(key: String?, value: String?, isRestore: Boolean = false): Int {
        if (key == null) {
            return -4202
        }
        if (value == null) {
            return -4201
        }
        // Stored unchanged in the Object column, so getData will parse it as JSON.
        return insert(key, value, true, isRestore)
    }

    /**
     * 获取字符串
     * @param  key
     * @param  default Default value
     */
    fun getString(key: String?, default: String?): String? {
        if (key == null) {
            return default
        }
        // query returns null for a missing row or column, which falls through to the default.
        val value = query(key, STRING_FIELD)
        return if (value is String) {
            value
        } else {
            default
        }
    }

    /**
     * 获取加密字符串
     * @param  key
     * @param  default Default value
     */
    fun getEncryptString(key: String?, default: String?): String? {
        if (key == null) {
            return default
        }
        val value = query(key, STRING_FIELD)
        return if (value is String) {
            // Only a stored value is decrypted; a missing key returns the default as is.
            AesCipher.decrypt(value, MagicSecret.getSecretKey(1))
        } else {
            default
        }
    }


    /**
     * 获得整型
     * @param  key
     * @param  default Default value
     */
    fun getInt(key: String?, default: Int): Int {
        if (key == null) {
            return default
        }
        val value = query(key, INT_FIELD)
        return if (value is Int) {
            value
        } else {
            default
        }
    }

    /**
     * 获得Bool类型
     * @param  key
     * @param  default Default value
     */
    fun getBool(key: String?, default: Boolean): Boolean {
        if (key == null) {
            return default
        }
        val value = query(key, BOOLEAN_FIELD)
        // For example, a stored 1 gives true, 0 or any other number gives false, and a missing row
        // gives the default.
        return if (value is Int) {
            value == 1
        } else {
            default
        }
    }

    /**
     * 获得浮点类型
     * @param  key
     * @param  default Default value
     */
    fun getFloat(key: String?, default: Float): Float {
        if (key == null) {
            return default
        }
        val value = query(key, FLOAT_FIELD)
        return if (value is Float) {
            value
        } else {
            default
        }
    }

    /**
     * 获取对象
     * @param   key
     * @param   classOfT
     */
    fun <T> getData(key: String?, classOfT: Class<T>): T? {
        if (key == null) {
            return null
        }
        // A missing key yields an empty string, which Gson parses to null.
        val dataString = getDataString(key)
        // Unlike the Type overload, a parse exception here reaches the caller.
        return gson.fromJson(dataString, classOfT)
    }

    /**
     * 获取对象
     * @param   key
     * @param   type
     */
    fun <T> getData(key: String?, type: Type?): T? {
        if (key == null) {
            return null
        }
        if (type == null) {
            return null
        }
        val dataString = getDataString(key)
        // Malformed or mismatched JSON yields null instead of an exception.
        val info: T? = try {
            gson.fromJson<T>(dataString, type)
        } catch (e: Exception) {
            null
        }
        return info
    }

    fun deleteValue(key: String?): Int {
        if (key == null) {
            return -4202
        }
        if (mContext == null) {
            return -4207
        }
        // The key is both the last path segment of the URI and the selection argument for the
        // primary-key column.
        val uri = Uri.parse("content://$URI_STRING/$key")
        val ret = mContext?.contentResolver?.delete(uri, "$URL_PRIMARY_FIELD = ?", arrayOf(key))
        // Only a provider result of -1 maps to -4208; any other count, including 0 for an absent
        // key, reports 4200.
        return if (ret != null && ret == -1) {
            -4208
        } else {
            4200
        }
    }

    /**
     * Delete the restore keys of the database
     */
    fun deleteValue(keys: Array<String>?): Int {
        if (mContext == null) {
            return -4207
        }
        if (keys == null) {
            return -4202
        }
        // Adds up the rows each key deletes and skips -1 results, so a key that matches nothing
        // adds 0.
        var count = 0
        for (key in keys) {
            val uri = Uri.parse("content://$URI_STRING/$key")
            val ret = mContext?.contentResolver?.delete(uri, "$URL_PRIMARY_FIELD = ?", arrayOf(key))
            if (ret != null && ret != -1) {
                count += ret
            }
        }
        return count
    }

    /**
     * Deletes all entries that are marked with IsRestore
     */
    fun restoreData(): Int {
        if (mContext == null) {
            return -4207
        }
        val uri = Uri.parse("content://$URI_STRING")
        val cursor:Cursor?
        cursor = try {
            // Only the key column is fetched, because deletion needs nothing else.
            mContext?.contentResolver?.query(
                uri,
                arrayOf(URL_PRIMARY_FIELD),
                "$IS_STORAGE_FIELD = ?",
                arrayOf("1"),
                null
            )
        }catch (e:Exception) {
            // Any exception from the provider query returns -4206.
            e.printStackTrace()
            return -4206
        }

        if (cursor == null) {
            return -4208
        }
        return cursor.use {
            // This return leaves restoreData itself, because use is inline; use still closes the
            // cursor.
            if (it.count <= 0) {
                return -4208
            }
            // Sized to the row count and filled at each row's cursor position; for example, three
            // rows fill indices 0, 1 and 2.
            val keys = Array(it.count) {""}
            while (it.moveToNext()) {
                val key = it.getString(it.getColumnIndex(URL_PRIMARY_FIELD))
                keys[it.position] = key
                Log.d("DataAccess", "cursor key:$key")
            }
            // use returns the deleted-row total from deleteValue(keys), so a success returns a
            // count rather than 4200.
            deleteValue(keys)
        }
    }

    fun getDataString(key: String): String {
        // Reads the Object column written by putObject and putObjectInString; anything else gives
        // an empty string.
        val value = query(key, OBJECT_FIELD)
        return if (value is String) {
            value
        } else {
            ""
        }
    }

    @JvmOverloads
    private fun insert(key: String, value: Any?, isObject: Boolean = false, isRestore: Boolean = false): Int {
        if (mContext == null) {
            return -4207
        }
        // The provider is expected to return this same per-key URI, which is compared with the
        // result below.
        val uri = Uri.parse("content://$URI_STRING/$key")
        val values = ContentValues()
        values.put(URL_PRIMARY_FIELD, key)
        // Only the column matching the value's runtime type is filled; a value of any other type
        // leaves every typed column unset.
        when (value) {
            is Int -> values.put(INT_FIELD, value)
            is Float -> values.put(FLOAT_FIELD, value)
            is String -> if (isObject)  values.put(OBJECT_FIELD, value)
            else values.put(STRING_FIELD, value)
            is Boolean -> values.put(BOOLEAN_FIELD, value)
        }
        // Every write records the flag that restoreData selects on.
        values.put(IS_STORAGE_FIELD, isRestore)

        // Only RemoteException maps to -4205. A null result gives -4204, and a URI other than the
        // requested one gives -4206.
        val newUri = try {
            mContext?.contentResolver?.insert(uri, values)
        } catch (e: RemoteException) {
            return -4205
        }

        if (newUri == null) {
            return -4204
        } else {
            if (uri != newUri) {
                return -4206
            }
        }
        Log.d("DataAccess", "insert:$newUri")
        return 4200
    }

    private fun query(key: String, field: String): Any? {
        // Stays null when there is no context, no cursor or no matching row, and callers turn that
        // into their default.
        var value: Any? = null
        val uri = Uri.parse("content://$URI_STRING/$key")
        val projection = arrayOf(URL_PRIMARY_FIELD, field)

        val cursor = mContext?.contentResolver?.query(uri, projection, "$URL_PRIMARY_FIELD = ?", arrayOf(key), null)
        cursor?.use {
            // If several rows match, the last one read wins.
            while (it.moveToNext()) {
                when (field) {
                    STRING_FIELD, OBJECT_FIELD -> value = it.getString(it.getColumnIndex(field))
                    INT_FIELD -> value = it.getInt(it.getColumnIndex(field))
                    FLOAT_FIELD -> value = it.getFloat(it.getColumnIndex(field))
                    // The Boolean column is read as an Int, and getBool compares that Int with 1.
                    BOOLEAN_FIELD -> value = it.getInt(it.getColumnIndex(field))
                }
            }
        }
        return value
    }

    /**
     * 注册数据变化监听器
     * @param   urls The URL needs to be monitored，
     *          multiple Uri monitoring is supported
     * @param   dataObserver DataObserver
     */
    fun registerDataObserver(urls: Array<String>, dataObserver: DataObserver?) {
        logger.i("DataAccess", "registerDataObserver$urls")
        if (dataObserver == null) {
            return
        }
        // Registering the same observer again does nothing and keeps the existing URI
        // registrations.
        if (mDataObserver == dataObserver) {
            return
        }
        // Earlier registrations are dropped first, so only the new urls are watched.
        mContext?.contentResolver?.unregisterContentObserver(this)
        mDataObserver = dataObserver
        //注册
        urls.forEach {
            val uri = "content://$URI_STRING/$it"
            // notifyForDescendants is true, so changes on URIs below each key path are delivered
            // as well.
            mContext?.contentResolver?.registerContentObserver(Uri.parse(uri), true, this)
        }
    }

    /**
     * Unregister the data change listener
     */
    fun unregisterDataObserver() {
        // After this, onChange forwards nothing until a new observer is registered.
        mDataObserver = null
        mContext?.contentResolver?.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        var path:String? = uri?.encodedPath
        if (path == null || path.isEmpty()) {
            return
        }
        if (path.startsWith("/")) {
            path = path.substring(1)
        }
        mDataObserver?.dataChanged(selfChange, path)
    }
}
