package com.calnovio.mainapp.aichat.presentation.voice

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.calnovio.mainapp.aichat.presentation.voice.data.AsrStatus
import com.calnovio.mainapp.aichat.presentation.voice.data.PlayState
import kotlinx.coroutines.launch

/**
 * Follows the recogniser state of the voice call: when it is READY again while nothing plays
 * and the call is not paused, listening restarts (see restartRecordVoiceAfterDelay).
 */
internal class SpeechEventObserver(val fragment: AIChatSpeechFragment) : Observer<AsrStatus> {
    override fun onChanged(status: AsrStatus?) {
        if (status == AsrStatus.STATUS_READY && !fragment.paused &&
            fragment.playState.value == PlayState.NONE
        ) {
            fragment.lifecycleScope.launch { restartRecordVoiceAfterDelay() }
        }
    }
}
