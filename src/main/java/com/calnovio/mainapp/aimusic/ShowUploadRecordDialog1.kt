package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadRecordBuilder

/**
 * Builder block of AIMusicNewActivity's record dialog: a finished recording is uploaded, and the
 * dialog's start request begins recording once the permission is there.
 */
internal class ShowUploadRecordDialog1(
    val activity: AIMusicNewActivity
) : (AIMusicUploadRecordBuilder) -> Unit {
    override fun invoke(builder: AIMusicUploadRecordBuilder) {
        builder.uriCallback = UploadRecordResultCallback(this)
        builder.callback = UploadRecordStartCallback(this)
    }
}
