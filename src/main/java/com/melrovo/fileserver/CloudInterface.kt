/*
 * Declares picture upload and download, each as a blocking call that returns a nullable Response
 * and as an asynchronous call that reports through a CloudCallback.
 */
package com.melrovo.fileserver

import com.melrovo.fileserver.callback.CloudCallback
import okhttp3.Response

interface CloudInterface {

    // 上传图片
    fun uploadImage(imagePath: String): Response?

    fun uploadImageAsync(imagePath: String, cloudCallback: CloudCallback)

    // 下载图片
    fun downloadImage(url: String): Response?
    fun downloadImageAsync(url: String, cloudCallback: CloudCallback)

}
