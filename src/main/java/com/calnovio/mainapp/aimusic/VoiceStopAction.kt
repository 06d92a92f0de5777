/*
 * Voice dialog stop callback; it shows the activity's record-upload dialog.
 */
package com.calnovio.mainapp.aimusic

class VoiceStopAction(private val parent: VoiceDialogAction) : () -> Unit {
    override fun invoke() {
        parent.activity.showUploadRecordDialog()
    }
}
