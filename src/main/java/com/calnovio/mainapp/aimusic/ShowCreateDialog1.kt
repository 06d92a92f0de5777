package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.dialog.AIMusicCreateDialogState

/**
 * Builder block of AIMusicNewActivity's create dialog: wires the card's events (create,
 * random/AI lyric, style, lingli balance, upload) to the activity.
 */
internal class ShowCreateDialog1(
    val activity: AIMusicNewActivity
) : (AIMusicCreateDialogState) -> Unit {
    override fun invoke(state: AIMusicCreateDialogState) {
        state.createParamsCallback = CreateDialogMusicCallback(this)
        state.randomParamsCallback = CreateDialogRandomCallback(this)
        state.statusCallback = CreateDialogStyleCallback(this)
        state.confirmCallback = CreateDialogLingliCallback(this)
        state.cancelCallback = { activity.showUploadVoiceDialog() }
    }
}
