/*
 * Wires the record-upload dialog: a recorded file URI goes to the activity's upload, and the other
 * callback asks for record-voice permission.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadRecordBuilder

class UploadRecordDialogAction(val activity: AIMusicActivity) : (AIMusicUploadRecordBuilder) -> Unit {
    override fun invoke(builder: AIMusicUploadRecordBuilder) {
        builder.uriCallback = UploadRecordUriAction(this)
        builder.callback = UploadRecordPermissionAction(this)
    }
}
