/*
 * Signs each outgoing request with an HMAC-SHA1 of its method, Content-MD5, content type, Date and
 * path with query, keyed by secretKey, and sets an Authorization header of the form "hikcstor
 * accessKey:signature". IsupCloud registers it as a network interceptor, so it sees headers OkHttp
 * adds itself, such as a multipart Content-Type, and runs after the application-level
 * DateInterceptor has set Date.
 */
package com.melrovo.fileserver

import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Response
import org.apache.commons.codec.digest.HmacAlgorithms
import org.apache.commons.codec.digest.HmacUtils

class AuthInterceptor(var accessKey: String, var secretKey: String ) : Interceptor {
    companion object {
        private const val TAG = "AuthInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val md5 = request.header(CONTENT_MD5)
        // For multipart bodies only the media type is signed: "multipart/form-data; boundary=xyz"
        // becomes "multipart/form-data". The check ignores case.
        val contentType = request.header(CONTENT_TYPE)?.let { contentType ->
            if (contentType.startsWith("multipart/form-data", true)) {
                contentType.split(";")[0]
            } else {
                contentType
            }
        }
        val method = request.method()
        val date = request.header(HEADER_DATE)

        val requestUrl = request.url()
        // The encoded path and query are used so the signed text matches the bytes actually sent;
        // a null or empty query adds no "?".
        val query = requestUrl.encodedQuery()
        val urlBuild = StringBuilder().run {
            append(requestUrl.encodedPath())
            if (!query.isNullOrEmpty()) {
                append("?")
                append(query)
            }
            toString()
        }
        var auth = generateAuth(method, md5, contentType, date, urlBuild)

        // header() replaces any existing Authorization value.
        val build = request.newBuilder()
            .header(Authorization, "hikcstor $accessKey:$auth")
            .build()

        return chain.proceed(build)
    }

    private fun generateAuth(
        method: String,
        md5: String?,
        contentType: String?,
        date: String?,
        path: String
    ): String {
        // The signed text has five newline-separated lines. For a GET with no body the result is
        // "GET\n\n\n<date>\n/HikCStor/PoolList": a missing MD5 or content type leaves an empty
        // line, and a null date appends the text "null".
        val authData = StringBuilder().run {
            append(method).append('\n')
            append(md5 ?: "").append('\n')
            append(contentType ?: "").append('\n')
            append(date).append('\n')
            append(path)
            toString()
        }
        return base64(hmacSh1(secretKey, authData))
    }

    private fun base64(bytes: ByteArray): String {
        // NO_WRAP keeps the Base64 signature on one line, so no newline ends up in the header
        // value.
        return Base64.encode(bytes, Base64.NO_WRAP).toString(charset = kotlin.text.Charsets.UTF_8)
    }

    private fun hmacSh1(secret: String, value: String): ByteArray {
        return HmacUtils(HmacAlgorithms.HMAC_SHA_1, secret).hmac(value)
    }
}
