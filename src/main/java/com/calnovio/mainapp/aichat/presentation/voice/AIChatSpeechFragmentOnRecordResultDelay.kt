/*
 * Suspends 20 milliseconds, then restarts the fragment's voice recording.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import kotlinx.coroutines.delay

public suspend fun AIChatSpeechFragment.restartRecordVoiceAfterDelay(): Unit {
  delay(20L)
  restartRecordVoice()
}
