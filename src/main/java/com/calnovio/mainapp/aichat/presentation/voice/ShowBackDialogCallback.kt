/*
 * Dialog callback that interrupts the fragment's speech session. The dialog passed in is not used.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.app.Dialog

internal class ShowBackDialogCallback(
    private val fragment: AIChatSpeechFragment
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        fragment.onInterrupt()
    }
}
