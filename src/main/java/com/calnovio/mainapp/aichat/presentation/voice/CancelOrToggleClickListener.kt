/*
 * Click handler that cancels the pending speech request while the state is TTS_SUBMIT, and
 * otherwise toggles playback on the owning fragment.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.view.View
import com.calnovio.mainapp.aichat.presentation.voice.data.TtsState

internal class CancelOrToggleClickListener constructor(
    private val fragment: AIChatSpeechFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.ttsState.value == TtsState.TTS_SUBMIT) {
            fragment.cancelRequest()
        } else {
            fragment.togglePlayState()
        }
    }
}
