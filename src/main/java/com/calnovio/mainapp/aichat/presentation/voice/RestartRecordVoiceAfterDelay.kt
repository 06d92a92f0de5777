package com.calnovio.mainapp.aichat.presentation.voice

import app.log.Logger
import kotlinx.coroutines.delay

internal suspend fun SpeechEventObserver.restartRecordVoiceAfterDelay() {
    // The 500 ms wait only happens when fragment.speaking is false. Otherwise the restart is
    // immediate.
    if (!fragment.speaking) fragment.apply {
        delay(500)
    }
    Logger.debug("<<<<<<<<<<<<STATUS_READY")
    fragment.restartRecordVoice()
}
