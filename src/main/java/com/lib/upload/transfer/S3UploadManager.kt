/*
 * Sets up one shared S3 transfer client from the session credentials in OSSUploadData and starts
 * uploads through it. initialize must run before upload. It stores the upload data, builds an
 * AmazonS3Client for the endpoint's region with content MD5 checks skipped, and wraps that client
 * in a TransferUtility. Until then isInitialized is false and upload starts nothing. Each upload
 * builds an object key from the stored prefix and the file name. It then hands transfer events to
 * an UploadTransferListener, which reads the same stored upload data.
 */
package com.lib.upload.transfer

import android.content.Context
import android.net.Uri
import app.text.helpers.StringHelper
import cn.belnoro.android.l
import com.aliyun.upload.OSSUploadData
import com.aliyun.upload.UploadOSSCallback
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import java.io.File

class S3UploadManager {

    private var transferUtility: TransferUtility? = null

    /**
     * Internal so that UploadTransferListener can read base_url from it when a transfer completes;
     * it is replaced on every initialize call.
     */
    internal var uploadData: OSSUploadData? = null

    private object InstanceHolder {
        val INSTANCE = S3UploadManager()
    }

    companion object {
        @JvmStatic
        fun getInstance() = InstanceHolder.INSTANCE
    }

    val isInitialized get() = transferUtility != null

    fun initialize(context: Context, uploadData: OSSUploadData) {
        this.uploadData = uploadData

        // Obtained before the TransferUtility is built, so that transfers can react to network
        // loss.
        TransferNetworkLossHandler.getInstance(context)

        val sessionCredentials = BasicSessionCredentials(
            uploadData.access_key_id, uploadData.access_key_secret, uploadData.security_token
        )

        val clientConfig = S3ClientOptions.builder().build().apply {
            skipContentMd5Check(true)
        }

        val s3Client = AmazonS3Client(
            sessionCredentials,
            Region.getRegion(uploadData.endpoint)
        ).apply {
            setS3ClientOptions(clientConfig)
        }

        transferUtility = TransferUtility.builder()
            .s3Client(s3Client)
            .context(context)
            .build()
    }

    fun upload(context: Context, uri: Uri, fileName: String, callback: UploadOSSCallback) {
        // Content-scheme URIs and all other URIs are turned into a File by different helpers;
        // either result may be null.
        val resourceFile: File? = if ("content" == uri.scheme) {
            l.c1(context, uri)
        } else {
            l.b1(uri)
        }

        // The key is the stored prefix, a slash, then the file name.
        val key = StringHelper.concatPair("${uploadData?.object_key_prefix}/", fileName)

        // Before initialize, transferUtility is null, so no observer or listener exists and the
        // callback is never called.
        val observer: TransferObserver? = transferUtility?.upload(uploadData?.bucket_name, key, resourceFile)

        observer?.setTransferListener(UploadTransferListener(this, fileName, callback, uri))
    }
}
