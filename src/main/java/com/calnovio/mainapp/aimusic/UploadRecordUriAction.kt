/*
 * Sends a recorded file URI to the activity's upload; a null URI is ignored, so nothing uploads.
 */
package com.calnovio.mainapp.aimusic

import android.net.Uri

class UploadRecordUriAction(private val parent: UploadRecordDialogAction) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        parent.activity.uploadFile(uri)
    }
}
