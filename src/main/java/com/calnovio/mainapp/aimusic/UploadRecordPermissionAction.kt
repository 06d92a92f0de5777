/*
 * Callback that asks the activity to check the record-voice permission.
 */
package com.calnovio.mainapp.aimusic

class UploadRecordPermissionAction(private val parent: UploadRecordDialogAction) : () -> Unit {
    override fun invoke() {
        parent.activity.checkRecordVoicePermission()
    }
}
