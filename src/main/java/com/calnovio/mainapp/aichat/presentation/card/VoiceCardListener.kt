package com.calnovio.mainapp.aichat.presentation.card

/**
 * Callbacks from the voice card: recognized text with a final flag, speech end, failure.
 */
interface VoiceCardListener {
    fun onResult(content: String, isFinal: Boolean)
    fun onEndOfSpeech()
    fun onRecordFailed()
}
