/*
 * Uploads images to Alibaba Cloud OSS through one shared instance, using temporary STS
 * credentials. init stores the upload data, stamps its start time and creates the client.
 * uploadImage then puts a file by Uri and reports either a URL built from base_url or an error to
 * an UploadOSSCallback. checkToken compares the time elapsed since init with the credential
 * lifetime. uploadImage fails at once until init has run, and isInitialized exposes the same
 * client check.
 */
package com.lib.upload.oss

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.aliyun.upload.OSSUploadData
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import okhttp3.OkHttpClient

/**
 * 阿里云对象存储
 */
class AliOssUploader {
    private class OssUploaderHolder {
        companion object {
            val instance = AliOssUploader()
        }
    }

    /**
     * oss客户端
     */
    private var ossClient: OSSClient? = null

    /**
     * 上传所需的服务器回调数据
     */
    private var uploadData: OSSUploadData? = null

    /**
     * 初始化客户端 并保存上传 上传所需的服务器回调数据
     */
    fun init(context: Context, uploadData: OSSUploadData) {
        this.uploadData = uploadData
        // This stamp marks the start of the credential lifetime that checkToken measures, on the
        // same skew-corrected clock.
        uploadData.expiration_data = DateUtil.getFixedSkewedTimeMillis()
        val credentialProvider = OSSStsTokenCredentialProvider(
            uploadData.access_key_id,
            uploadData.access_key_secret,
            uploadData.security_token
        )
        val conf = ClientConfiguration()
        conf.maxConcurrentRequest = 3 // 最大并发请求数
        conf.socketTimeout = 50000 // socket超时
        conf.connectionTimeout = 50000 // 连接超时
        conf.maxLogSize = 3145728 // 日志大小
        conf.maxErrorRetry = 3 // 失败后最大重试次数
        val excludedList: MutableList<String> = ArrayList()
        excludedList.add("cname")
        conf.customCnameExcludeList =
            excludedList //CNAME黑名单
        conf.proxyHost = "yourProxyHost" //代理主机地址
        conf.proxyPort = 8080 //代理主机端口号
        conf.setUserAgentMark("yourUserAgent") //设置UA

        conf.isHttpDnsEnable = true // 开启HttpDNS
        conf.isCheckCRC64 = true // 打开CRC校验
        conf.isFollowRedirectsEnable = true
        /*使用okhttp */
        conf.setOkHttpClient(OkHttpClient.Builder().build())
        // Assigned last, after uploadData is stored, so a non-null client always comes with upload
        // data.
        ossClient = OSSClient(context.applicationContext, uploadData.endpoint, credentialProvider)
    }

    /**
     * 上传图片
     */
    fun uploadImage(imgName: String, uri: Uri, callback: UploadOSSCallback) {
        //检查客户端是否初始化
        if (ossClient == null) {
            callback.uploadImgOnFailure("上传未初始化")
            Log.e("AliOSSUploadManager", "ossClient未初始化")
            return
        }

        //请求对象
        val objectKey = uploadData?.object_key_prefix + "/" + imgName
        // With prefix "avatars" and name "a.jpg" the key is "avatars/a.jpg", while the reported
        // URL is base_url + "/a.jpg", without the prefix.
        val put = PutObjectRequest(uploadData?.bucket_name, objectKey, uri)
        //异步上传
        ossClient?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                val url = "${uploadData?.base_url}/$imgName"
                callback.uploadImgOnSuccess(UploadCallbackData(uri, url))
            }

            // Only the client exception message reaches the callback, so a failure on the service
            // side alone reports an empty string.
            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                // 请求异常
                // 客户端异常
                Log.e("AliOSSUploadManager", "this==asyncPutObject>>>>onFailure>>>clientException" + clientException?.message)
                // 服务端异常
                Log.e("AliOSSUploadManager", "this==asyncPutObject>>>>onFailure>>>serviceException" + serviceException?.message)
                callback.uploadImgOnFailure(clientException?.message ?: "")
            }
        })

    }

    /**
     * True once init has created the client; nothing here resets it.
     */
    fun isInitialized(): Boolean {
        return ossClient != null
    }

    /**
     * 检查有效期
     */
    @SuppressLint("SimpleDateFormat")
    fun checkToken(callback: UploadOSSCallback) {
        // A missing or empty bucket name counts as expired at once, with no time check.
        var isExpired = uploadData?.bucket_name.isNullOrEmpty()
        if (isExpired) {
            callback.checkTokenExpired(true)
        } else {
            try {
                /*判断当前时间是否在有效期内*/
                var expirationSeconds = uploadData?.expiration_seconds
                // If no lifetime is given it falls back to 900 seconds; a non-numeric value throws
                // and is reported as expired by the catch below.
                val expiration = if (expirationSeconds.isNullOrEmpty()) {
                    900L
                } else {
                    expirationSeconds.toLong()
                }
                val  currentTimeMillis = DateUtil.getFixedSkewedTimeMillis() / 1000
                // Expired when the elapsed seconds plus a 2-second margin exceed the lifetime.
                // With 900 and a start at 1000 s, time 1898 gives 900 and stays valid, while 1899
                // gives 901 and is expired. A missing stamp counts as 0.
                isExpired = (currentTimeMillis -  (uploadData?.expiration_data ?: 0L)/1000 + 2 > expiration) || isExpired
                callback.checkTokenExpired(isExpired)
            } catch (e: Exception) {
                Log.e("AliOSSUploadManager", "this==checkTokenExpired>>>>Exception: $e")
                callback.checkTokenExpired(true)
            }
        }
    }

    companion object {
        @JvmStatic
        val instance: AliOssUploader
            get() = OssUploaderHolder.instance
    }
}
