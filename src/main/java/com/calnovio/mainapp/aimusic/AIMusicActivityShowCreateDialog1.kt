package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.dialog.AIMusicCreateDialogState

/**
 * Builder block of AIMusicActivity's create dialog: wires the card's events (upload, create,
 * random/AI lyric, style, lingli balance) to the activity.
 */
internal class AIMusicActivityShowCreateDialog1(
    val activity: AIMusicActivity
) : (AIMusicCreateDialogState) -> Unit {
    override fun invoke(state: AIMusicCreateDialogState) {
        state.cancelCallback = AIMusicActivityShowCreateDialog1_1(this)
        state.createParamsCallback = AIMusicActivityShowCreateDialog1_2(this)
        state.randomParamsCallback = AIMusicActivityShowCreateDialog1_3(this)
        state.statusCallback = AIMusicActivityShowCreateDialog1_4(this)
        state.confirmCallback = AIMusicActivityShowCreateDialog1_5(this)
    }
}
