/*
 * Receives S3 TransferUtility events for one upload and turns some end states into calls on
 * UploadOSSCallback. Only COMPLETED, FAILED and UNKNOWN reach the callback. COMPLETED reports
 * success with the source uri and a URL built from the manager's stored base_url and objectKey.
 * FAILED and UNKNOWN report failure with one fixed message. onError, onProgressChanged and every
 * other state only write debug logs under one tag, so a caller waiting on the callback hears
 * nothing for CANCELED or PAUSED.
 */
package com.lib.upload.transfer

import android.net.Uri
import android.util.Log
import app.text.helpers.StringHelper
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

class UploadTransferListener(
    val owner: S3UploadManager,
    val objectKey: String,
    val callback: UploadOSSCallback,
    val uri: Uri
) : TransferListener {

    /**
     * Only logs; any failure reaches the callback through onStateChanged, not from here.
     */
    override fun onError(id: Int, ex: Exception) {
        Log.d("AwsOSSUploadManager", "AmazonS3Upload  reqUpload onError ex : $ex")
    }

    /**
     * Progress is logged but never forwarded to the callback.
     */
    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        Log.d(
            "AwsOSSUploadManager", StringHelper.newBuilderWithLong(
                "onProgressChanged==bytesCurrent", bytesCurrent, " bytesTotal "
            ).append(bytesTotal).toString()
        )
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        when (state) {
            TransferState.COMPLETED -> {
                // base_url is read when the transfer completes, so a later initialize call changes
                // it; for example, base_url "B" and objectKey "a.jpg" give "B/a.jpg".
                val ossImgUrl = "${owner.uploadData?.base_url}/${objectKey}"
                Log.d("AwsOSSUploadManager", "AmazonS3Upload reqUpload onStateChanged  COMPLETED")
                callback.uploadImgOnSuccess(UploadCallbackData(uri, ossImgUrl))
            }

            TransferState.PART_COMPLETED -> {
                Log.d(
                    "AwsOSSUploadManager",
                    "AmazonS3Upload  reqUpload onStateChanged PART_COMPLETED"
                )
            }

            TransferState.IN_PROGRESS -> {
                Log.d("AwsOSSUploadManager", "AmazonS3Upload reqUpload onStateChanged IN_PROGRESS")
            }

            TransferState.RESUMED_WAITING -> {
                Log.d(
                    "AwsOSSUploadManager",
                    "AmazonS3Upload  reqUpload onStateChanged RESUMED_WAITING"
                )
            }

            TransferState.WAITING -> {
                Log.d("AwsOSSUploadManager", "AmazonS3Upload reqUpload onStateChanged WAITING")
            }

            TransferState.WAITING_FOR_NETWORK -> {
                Log.d(
                    "AwsOSSUploadManager",
                    "AmazonS3Upload  reqUpload onStateChanged WAITING_FOR_NETWORK"
                )
            }

            // Failure is reported before logging, with the same message that UNKNOWN uses.
            TransferState.FAILED -> {
                callback.uploadImgOnFailure("上传失败")
                Log.d("AwsOSSUploadManager", "AmazonS3Upload reqUpload onStateChanged FAILED")
            }

            // Cancellation does not call the callback, so no success or failure is ever reported
            // for this upload.
            TransferState.CANCELED -> {
                Log.d("AwsOSSUploadManager", "AmazonS3Upload reqUpload onStateChanged CANCELED")
            }

            TransferState.PAUSED -> {
                Log.d("AwsOSSUploadManager", "AmazonS3Upload  reqUpload onStateChanged PAUSED")
            }

            TransferState.PENDING_NETWORK_DISCONNECT -> {
                Log.d(
                    "AwsOSSUploadManager",
                    "AmazonS3Upload  reqUpload onStateChanged PENDING_NETWORK_DISCONNECT"
                )
            }

            TransferState.PENDING_CANCEL -> {
                Log.d(
                    "AwsOSSUploadManager",
                    "AmazonS3Upload  reqUpload onStateChanged PENDING_CANCEL"
                )
            }

            TransferState.PENDING_PAUSE -> {
                Log.d(
                    "AwsOSSUploadManager",
                    "AmazonS3Upload  reqUpload onStateChanged PENDING_PAUSE"
                )
            }

            // UNKNOWN is treated as a failure, like FAILED.
            TransferState.UNKNOWN -> {
                callback.uploadImgOnFailure("上传失败")
                Log.d("AwsOSSUploadManager", "AmazonS3Upload  reqUpload onStateChanged UNKNOWN")
            }

            else -> {}
        }
    }
}
