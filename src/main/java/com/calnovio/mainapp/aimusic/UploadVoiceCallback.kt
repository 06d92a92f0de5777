/*
 * A no-argument callback that opens the activity's upload-voice dialog.
 */
package com.calnovio.mainapp.aimusic

class UploadVoiceCallback(private val activity: AIMusicNewActivity) : (() -> Unit) {

    override fun invoke() {

        activity.showUploadVoiceDialog()

    }

}
