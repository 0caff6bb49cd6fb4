/*
 * Client for a picture store at HOST:PORT. An upload takes two requests: first a BestNode query
 * returns a token and a gateway address, then a multipart POST sends the file to that gateway. A
 * download is a GET of a path on HOST:PORT. All requests go through one OkHttpClient that adds
 * Date and signature headers. Blocking calls return the Response or null, and async calls report
 * through CloudCallback, using codes 4001 to 4005 for local failures. Successful responses are
 * handed on unclosed, so the receiver must close them.
 */
package com.melrovo.fileserver

import com.melrovo.fileserver.callback.CloudCallback
import com.melrovo.fileserver.constant.BestNode
import com.melrovo.fileserver.constant.PoolID
import com.google.gson.Gson
import android.webkit.MimeTypeMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeUnit

class IsupCloud @JvmOverloads constructor(
    private val accessKey: String, private val secretKey: String, private val HOST: String,
    private val PORT: Int, private val serialId: String, val poolId: String = "1"
) : CloudInterface {

    companion object {
        private const val TAG = "IsupCloud"
    }

    private var mPoolID: PoolID? = null
    private val logging = HttpLoggingInterceptor()
    /**
     * The client is built when the object is created, using the constructor keys. The
     * application-level DateInterceptor runs before the network-level AuthInterceptor, so Date is
     * already present when the request is signed. Only the connect timeout (3 s) is set; read and
     * write use OkHttp defaults.
     */
    private var mIsupCloudClient: OkHttpClient = OkHttpClient.Builder()
        .let {
            //okhttp添加head请求头
            it.addInterceptor(DateInterceptor())
            it.addNetworkInterceptor(AuthInterceptor(accessKey, secretKey))
            it.connectTimeout(3, TimeUnit.SECONDS)
            it.build()
        }

    private fun fetchPoolId() {
        val request = Request.Builder()
            .get()
            .url("http://${HOST}:${PORT}/HikCStor/PoolList")
            .build()

        mIsupCloudClient.newCall(request).enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                mPoolID = Gson().fromJson(response?.body()?.string(), PoolID::class.java)
            }
        })
    }

    /**
     * 同步获取 BestNode 获得 token
     * @param poolId
     * @param replication
     * @return 返回BestNode 解析的对象
     */
    fun getBestNode(
        poolId: String = "1",
        replication: Int = 0
    ): BestNode? {
        val path =
            "/HikCStor/BestNode?SerialID=${serialId}&PoolID=${poolId}&Replication=${replication}"

        val request = Request.Builder()
            .get()
            .url("http://${HOST}:${PORT}${path}")
            .build()

        // Any exception, including network and JSON errors, is printed and turns into null. A
        // non-200 response is closed and also gives null, so the caller cannot tell the cases
        // apart.
        try {
            var response = mIsupCloudClient.newCall(request).execute()
            if (response.code() == 200) {
                // string() reads and closes the body; Gson returns null for an empty body.
                return Gson().fromJson(response?.body()?.string(), BestNode::class.java)
            } else {
                response.close()
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Unlike getBestNode, this hands the raw response to the callback, which must check the
     * status, parse the body and close it.
     */
    private fun getBestNodeAsync(
        poolId: String = "1",
        callback: Callback,
        replication: Int = 0
    ) {
        val path =
            "/HikCStor/BestNode?SerialID=${serialId}&PoolID=${poolId}&Replication=${replication}"

        val request = Request.Builder()
            .get()
            .url("http://${HOST}:${PORT}${path}")
            .build()

        mIsupCloudClient.newCall(request).enqueue(callback)
    }

    /**
     * 上传
     * 大部分参数由getBestNode 返回
     * @param poolId
     * @param token
     * @param imagePath 上传的文件路径
     * @param gatewayIP Mgs域名
     * @param gatewayPort 端口
     */
    private fun upload(
        poolId: String,
        token: String,
        imagePath: String,
        gatewayIP: String,
        gatewayPort: String
    ): Response? {
        // The blocking path throws FileNotFoundException out through uploadImage, while
        // uploadAsync reports code 4003 instead.
        if (File(imagePath).exists().not()) {
            throw FileNotFoundException()
        }
        // Any extension other than png or bmp, including jpg or none, is sent as image/jpeg.
        val contentType = when ( MimeTypeMap.getFileExtensionFromUrl(imagePath)){
            "png" -> "image/png"
            "bmp" -> "image/bmp"
            else -> "image/jpeg"
        }

        val request = formUploadRequest(poolId, token, imagePath, contentType, gatewayIP, gatewayPort)
        return mIsupCloudClient.newCall(request).execute()
    }

    private fun uploadAsync(
        poolId: String, token: String, imagePath: String, callback: CloudCallback,
        gatewayIP: String, gatewayPort: String
    ) {
        if (File(imagePath).exists().not()) {
            callback.onFailed(4003, "image file not found.")
            return
        }
        val contentType = when ( MimeTypeMap.getFileExtensionFromUrl(imagePath)){
            "png" -> "image/png"
            "bmp" -> "image/bmp"
            else -> "image/jpeg"
        }
        val request = formUploadRequest(poolId, token, imagePath, contentType, gatewayIP, gatewayPort)

        mIsupCloudClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailed(4002, e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // Only a 200 response reaches onSuccessMessage, still open; any other status is
                // reported with its HTTP code and then closed.
                if (response.code() != 200) {
                    callback.onFailed(response.code(), response.message() ?: "")
                    response.close()
                } else {
                    callback.onSuccessMessage(response)
                }
            }
        })
    }

    /**
     * Both callers pass the BestNode gateway address, so the host and port defaults are not used
     * on those paths.
     */
    private fun formUploadRequest(
        poolId: String, token: String, imagePath: String, contentType: String, host: String = this.HOST,
        port: String = this.PORT.toString()
    ): Request {
        val url = "http://${host}:${port}/HikCStor/Picture/Write"
        // The code follows from the extension, for example "a.png" gives "image/png" and then "3",
        // and "a.jpg" gives "image/jpeg" and then "1".
        val pictureType = when (contentType) {
            "image/bmp" -> "2"
            "image/png" -> "3"
            else -> "1"
        }

        val requestFileBody = File(imagePath).let {
            // The file is streamed when the request is sent, but PictureLength is read from the
            // file now, while the request is built.
            RequestBody.create(MediaType.parse(contentType), it)
        }
        val file: File = File(imagePath)

        val bodyRequest = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("PoolID", poolId)
            .addFormDataPart("TimeStamp", System.currentTimeMillis().toString())
            .addFormDataPart("PictureType", pictureType)
            .addFormDataPart("Token", token)
            .addFormDataPart("PictureLength", file.length().toString())
            .addFormDataPart(
                "Picture",
                file.name,
                requestFileBody
            )
            .build()

        return Request.Builder()
            .post(bodyRequest)
            .url(url)
            .build()
    }

    /**
     * 同步上传
     * 大部分参数依赖 BestNode 返回
     * 其中PoolId 是创建 IsupCloud 传入 默认1
     * @param imagePath 上传的文件路径
     * 返回一个 Response 对象
     */
    override fun uploadImage(imagePath: String): Response? {
        // The return inside also leaves uploadImage with the upload result; null comes back only
        // when getBestNode yields null.
        getBestNode(poolId)?.also { bestNode ->
            return upload(poolId, bestNode.token, imagePath, bestNode.gatewayIP, bestNode.gatewayPort)
        }
        return null
    }

    /**
     * 异步上传
     * @param imagePath 文件路径
     * @param cloudCallback 回调函数
     */
    override fun uploadImageAsync(imagePath: String, cloudCallback: CloudCallback) {
        // Failure codes: 4001 when the BestNode request fails on the network, the HTTP code when
        // the status is not 200, and 4004 when the body parses to null. The upload then starts
        // from the OkHttp callback thread.
        getBestNodeAsync(this.poolId, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cloudCallback.onFailed(4001, e.toString())
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.code() != 200) {
                    cloudCallback.onFailed(response.code(), response.message())
                    response.close()
                    return
                }
                // Reading the body as a string consumes and closes it, so no separate close is
                // needed on this path.
                val json = response?.body()?.string() ?: ""
                val node: BestNode? = Gson().fromJson(json, BestNode::class.java)
                if (node == null) {
                    cloudCallback.onFailed(4004, "the BestNode is empty")
                    return
                }
                uploadAsync(
                    poolId,
                    node.token,
                    imagePath,
                    cloudCallback,
                    node.gatewayIP,
                    node.gatewayPort
                )
            }
        })
    }

    /**
     * 下载图片
     * 同步下载
     * @param url 图片的请求路径
     */
    override fun downloadImage(url: String): Response? {
        val request = Request.Builder()
            .get()
            .url("http://${HOST}:${PORT}${url}")
            .build()

        // No status check is made here, and network errors propagate as IOException.
        return mIsupCloudClient.newCall(request).execute()
    }

    /**
     * 异步下载图片
     * @param url 图片的请求路径
     * @param cloudCallback 回调对象
     */
    override fun downloadImageAsync(url: String, cloudCallback: CloudCallback) {
        val request = Request.Builder()
            .get()
            .url("http://${HOST}:${PORT}${url}")
            .build()

        mIsupCloudClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: okhttp3.Response) {
                if (response.code() == 200) {
                    cloudCallback.onSuccessMessage(response)
                }else {
                    cloudCallback.onFailed(response.code(), response?.message() ?: "")
                    response.close()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Transport failures map to 4005; HTTP errors are forwarded with their status code
                // above.
                cloudCallback.onFailed(4005, e.toString())
            }
        })
    }
}
