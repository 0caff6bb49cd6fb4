/*
 * Adds a GMT Date header to requests that lack one or carry an empty one; a request that already
 * has a Date passes through unchanged.
 */
package com.melrovo.fileserver

import okhttp3.Interceptor
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        var date = request.header("Date")
        return if (date.isNullOrEmpty()) {
            val build = request.newBuilder()
                .addHeader("Date", getDate())
                .build()
            chain.proceed(build)
        } else {
            val response = chain.proceed(request)
            return response
        }
    }

    fun getDate(): String {
        // The pattern puts no space after the comma and does not zero-pad the day. US locale keeps
        // the English day and month names whatever the device language is.
        val sdf = SimpleDateFormat("EEE,d MMM yyyy HH:mm:ss", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return "${sdf.format(Date().time)} GMT"

    }
}
