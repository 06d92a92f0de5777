/*
 * Runs on the UI thread to stop recognition and deliver one recognized phrase, skipping it once
 * recording has stopped.
 */
package com.app.base.voiceV2

class FinalResultTask(private val owner: RecordVoiceManagerV2.RecognizedHandler, private val text: String) : Runnable {
    override fun run() {
        // When two results are queued back to back, the first clears the flag through
        // stopRecognition, so the second returns here.
        if (!RecordVoiceManagerV2.isRecording(owner.manager)) {
            return
        }
        owner.manager.stopRecognition()
        owner.listener.onEndOfSpeech()
        owner.listener.onResult(text)
    }
}
