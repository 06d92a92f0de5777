/*
 * A null Uri is ignored. Otherwise the activity uploads the returned file.
 */
package com.calnovio.mainapp.aimusic

import android.net.Uri

/**
 * 录音结果回调，拿到文件后上传
 */
internal class UploadRecordResultCallback(
    private val outer: ShowUploadRecordDialog1,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri?.let {
            outer.activity.uploadFile(it)
        }
    }
}
