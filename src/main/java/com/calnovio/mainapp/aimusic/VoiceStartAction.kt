/*
 * Voice dialog start callback; it opens the activity's file picker.
 */
package com.calnovio.mainapp.aimusic

class VoiceStartAction(private val parent: VoiceDialogAction) : () -> Unit {
    override fun invoke() {
        parent.activity.openFilePicker()
    }
}
