/*
 * Reports a request's outcome: the OkHttp Response, or a code and message.
 */
package com.melrovo.fileserver.callback

import okhttp3.Response

interface CloudCallback {
    fun onSuccessMessage(res: Response)
    fun onFailed(code:Int, message: String)
}
