/*
 * Wires the local-file upload dialog: cancel goes to a helper built from this action, and pick
 * opens the activity's file picker.
 */
package com.calnovio.mainapp.aimusic

import android.net.Uri
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadFileBuilder

class UploadLocalDialogAction(
    val activity: AIMusicActivity,
    val fileUri: Uri?
) : (AIMusicUploadFileBuilder) -> Unit {
    override fun invoke(builder: AIMusicUploadFileBuilder) {
        builder.cancelCallback = AIMusicActivityShowUploadLocalDialog1_1(this)
        builder.pickCallback = UploadLocalPickAction(this)
    }
}
