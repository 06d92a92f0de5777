/*
 * Opens voice selection on click, but blocks it with a toast while a request is submitted or audio
 * is playing.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.view.View
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aichat.presentation.voice.data.PlayState
import com.calnovio.mainapp.aichat.presentation.voice.data.TtsState

internal class VoiceSwitchClickListener constructor(
    private val fragment: AIChatSpeechFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The toast says the voice cannot be changed during an answer, and the method returns
        // without opening the picker.
        if (fragment.ttsState.value == TtsState.TTS_SUBMIT || fragment.playState.value == PlayState.PLAYING) {
            ToastUtil.show("回答中不可更换声音")
            return
        }
        fragment.showVoiceSelect()
    }
}
