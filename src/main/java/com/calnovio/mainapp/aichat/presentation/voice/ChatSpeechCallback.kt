/*
 * Handles each audio reply from a chat speech request. It stores the reply's sequence id on the
 * fragment and, on a nonzero error code, marks both speech states as errors and passes the data
 * on. It then shows or hides the speed prompt depending on the waiting flag, and always refreshes
 * the balance.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.setGone
import com.calnovio.mainapp.aichat.data.AudioData
import com.calnovio.mainapp.aichat.presentation.voice.data.AsrStatus
import com.calnovio.mainapp.aichat.presentation.voice.data.TtsState
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.launch

internal class ChatSpeechCallback constructor(
    private val fragment: AIChatSpeechFragment
) : (AudioData) -> Unit {
    override fun invoke(audioData: AudioData) {
        fragment.seqId = audioData.seq_id
        timber.log.Timber.e("<<<<<<<<<<<< chatSpeech seq_id=${fragment.seqId}")
        val errorCode: Int = audioData.errorCode
        // An error still falls through to the waiting check and the balance refresh below, because
        // there is no early return.
        if (errorCode != 0) {
            fragment.ttsState.postValue(TtsState.TTS_ERROR)
            fragment.asrStatus.postValue(AsrStatus.STATUS_ERROR)
            fragment.handleVoiceData(audioData)
        }
        val isWaiting: Boolean = audioData.waiting
        if (isWaiting) {
            // waitingShowTime is in seconds, so 3 becomes 3000 ms. Zero or a negative value skips
            // the prompt.
            val time: Long = fragment.chatViewModel.waitingShowTime * 1000L
            if (time > 0) {
                fragment.lifecycleScope.launch {
                    fragment.showSpeed(time)
                }
            }
        } else {
            val tvSpeechSpeed: TextView = fragment.requireView().findViewById(R.id.tvSpeechSpeed)
            tvSpeechSpeed.setGone()
        }
        fragment.refreshLingliBalance()
    }
}
