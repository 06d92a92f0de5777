/*
 * Sets up the upload-file dialog builder for an already chosen file. Its cancel callback uploads
 * fileUri, and its pick callback opens the file picker again.
 */
package com.calnovio.mainapp.aimusic

import android.net.Uri
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadFileBuilder

/**
 * 本地文件上传弹窗：确认后上传所选文件，或重新选择文件。
 */
internal class UploadLocalDialogCallback(
    private val activity: AIMusicNewActivity,
    private val fileUri: Uri,
) : (AIMusicUploadFileBuilder) -> Unit {

    override fun invoke(builder: AIMusicUploadFileBuilder) {
        builder.apply {
            cancelCallback = {
                activity.uploadFile(fileUri)
            }
            pickCallback = {
                activity.openFilePicker()
            }
        }
    }
}
