/*
 * Handles speech-recognition callbacks from RecordVoiceManagerV2 by reading and writing shared
 * AIChatSpeechFragment state: the paused, speaking, interrupted and startTime flags plus the
 * asrStatus and playState values. A non-empty result ends listening, posts STATUS_END and passes
 * the text to chatSpeech. An empty result restarts recording, at most once per 100 ms window.
 * onBeginOfSpeech clears paused again so later results are handled. Volume updates animate the big
 * card on the UI thread.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import com.app.base.voiceV2.RecordVoiceManagerV2
import com.blankj.utilcode.util.ThreadUtils
import com.calnovio.mainapp.aichat.presentation.voice.data.AsrStatus
import com.calnovio.mainapp.aichat.presentation.voice.data.PlayState
import kotlinx.coroutines.launch

@Suppress("OVERRIDE_DEPRECATION", "unused")
internal class StartRecordVoiceListener(
    private val fragment: AIChatSpeechFragment
) : RecordVoiceManagerV2.RecognitionListener {

    override fun onResult(result: String) {
        Logger.debug("<<<<<<<<<onRecordResult=$result isEnd=${fragment.paused} isCancel=${fragment.interrupted}")
        // Recognition is stopped before any check, so every result ends the current session, even
        // one that is then ignored.
        RecordVoiceManagerV2.getInstance().stopRecognition(true)
        // Results are dropped while the fragment is paused or interrupted, or while playback is
        // playing or paused.
        if (fragment.paused || fragment.interrupted || fragment.playState.value == PlayState.PAUSE || fragment.playState.value == PlayState.PLAYING) {
            return
        }
        Logger.debug("<<<<<<<<<onRecordResult=playState.value=${fragment.playState.value}")
        if (TextUtils.isEmpty(result)) {
            val curTime = System.currentTimeMillis()
            // For example, with startTime 1000, an empty result at 1080 is ignored; one at 1150
            // restarts recording and sets startTime to 1150.
            if (curTime - fragment.startTime < 100) {
                return
            }

            fragment.startTime = curTime

            fragment.lifecycleScope.launch {
                fragment.apply {
                    restartRecordVoice()
                }
            }
        } else {
            // Setting paused makes later results return early until onBeginOfSpeech clears it.
            fragment.paused = true
            Logger.debug("<<<<<<<<<onRecordResult1=$result")
            fragment.asrStatus.postValue(AsrStatus.STATUS_END)
            Logger.debug("<<<<<<<<<onRecordResult2=$result")
            fragment.chatSpeech(result)
        }
    }

    fun onBeginOfSpeech() {
        Logger.debug("<<<<<<<<<<<onBeginOfSpeech ${fragment.speaking}")
        // STATUS_START is posted only when speaking is false. Both flags are then reset, so the
        // next result is processed.
        if (!fragment.speaking) {
            fragment.asrStatus.postValue(AsrStatus.STATUS_START)
        }
        fragment.speaking = false
        fragment.paused = false
    }

    override fun onEndOfSpeech() {
        Logger.debug("onEndOfSpeech")
    }

    override fun onVolumeChanged(v: Int) {
        fragment.apply {
            // Zero levels and interrupted sessions skip the animation.
            if (interrupted || v == 0) return
            try {
                ThreadUtils.runOnUiThread {
                    // The posted block can run after the fragment is detached, so it checks for an
                    // attached fragment with a view first.
                    if (!fragment.isAdded || fragment.view == null) return@runOnUiThread
                    pulseBigCard(this, v.toFloat())
                }
            } catch (e: Exception) {
                Logger.debug("error: $e")
            }
        }
    }
}
