/*
 * Wires the voice dialog: starting opens the activity's file picker and stopping shows the
 * record-upload dialog.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadVoiceBuilder

class VoiceDialogAction(val activity: AIMusicActivity) : (AIMusicUploadVoiceBuilder) -> Unit {
    override fun invoke(builder: AIMusicUploadVoiceBuilder) {
        builder.startCallback = VoiceStartAction(this)
        builder.stopCallback = VoiceStopAction(this)
    }
}
