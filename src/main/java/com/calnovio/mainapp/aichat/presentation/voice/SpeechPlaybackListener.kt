/*
 * Bridges audio player events into the fragment's speech state. Preparation marks speech as
 * started and playing, and an error stops the player and clears the play state. A natural stop
 * marks speech as ended and then restarts voice recording.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import androidx.lifecycle.lifecycleScope
import com.calnovio.mainapp.aichat.presentation.voice.data.PlayState
import com.calnovio.mainapp.aichat.presentation.voice.data.TtsState
import com.calnovio.mainapp.audio.AudioPlayManager
import com.app.base.voiceV2.RecordVoiceManagerV2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SpeechPlaybackListener constructor(
    private val fragment: AIChatSpeechFragment
) : AudioPlayManager.PlaybackListener {
    override fun onStopped(isAborted: Boolean) {
        // An aborted stop returns at once, so no end state is posted and recording is not
        // restarted.
        if (isAborted) {
            return
        }
        fragment.lifecycleScope.launch {
            fragment.ttsState.postValue(TtsState.TTS_END)
            RecordVoiceManagerV2.getInstance().stopRecognition(true)
            delay(100)
            // Resume recording only if no new speech started during the delay
            if (fragment.ttsState.value == TtsState.TTS_END) {
                fragment.restartRecordVoice()
            }
        }
    }

    override fun onPrepared() {
        fragment.ttsState.postValue(TtsState.TTS_STARTED)
        fragment.playState.postValue(PlayState.PLAYING)
    }

    override fun onError() {
        // Errors leave ttsState untouched and only reset the play state to NONE.
        AudioPlayManager.instance.stop()
        fragment.playState.postValue(PlayState.NONE)
    }
}
