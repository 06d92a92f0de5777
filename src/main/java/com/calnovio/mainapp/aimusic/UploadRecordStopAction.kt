/*
 * Stops recording in the activity's record dialog; does nothing if that dialog is null.
 */
package com.calnovio.mainapp.aimusic

class UploadRecordStopAction(private val activity: AIMusicActivity) : () -> Unit {
    override fun invoke() {
        activity.uploadRecordDialog?.stopRecording()
    }
}
