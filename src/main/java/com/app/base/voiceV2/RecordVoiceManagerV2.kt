/*
 * Drives continuous speech recognition through a process-wide singleton. initSdk builds the
 * recognizer from the configured key and region, set to Mandarin, and replaces the microphone
 * stream; startRecording then registers event handlers, starts the stream's volume thread and
 * starts continuous recognition, with a pooled thread waiting on the start future. Recognized text
 * is posted to the UI thread, where FinalResultTask stops recognition and delivers it once,
 * guarded by the recording flag. Without a prior initSdk, startRecording still sets the flag and
 * calls the listener, but no recognition or volume reporting happens.
 */
package com.app.base.voiceV2

import com.app.base.utils.CommonConfigUtil
import com.blankj.utilcode.util.ThreadUtils
import com.microsoft.cognitiveservices.speech.SessionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.RecognitionEventArgs
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.util.EventHandler
import com.calnovio.mainapp.aichat.presentation.voice.StartRecordVoiceListener
import java.util.concurrent.Executors
import java.util.concurrent.Future

class RecordVoiceManagerV2 {
    /**
     * android单例实现模板
     */
    companion object {

        //单例持有
        @Volatile
        private var instance: RecordVoiceManagerV2? = null

        /**
         * Reads the singleton without creating it.
         */
        val instanceOrNull: RecordVoiceManagerV2?
            get() = instance

        /**
         * Double-checked locking: the outer check skips the lock once created, the inner one keeps
         * two racing threads from both constructing, and the volatile field makes the new object
         * visible to other threads.
         */
        @JvmStatic
        fun getInstance(): RecordVoiceManagerV2 {
            if (instanceOrNull == null) {
                synchronized(RecordVoiceManagerV2::class.java) {
                    if (instanceOrNull == null) {
                        instance = RecordVoiceManagerV2()
                    }
                }
            }
            return instanceOrNull!!
        }

        /**
         * Exposes the private flag to FinalResultTask.
         */
        fun isRecording(manager: RecordVoiceManagerV2): Boolean {
            return manager.recording
        }

        /**
         * Each startRecording submits one task that blocks on the start future, so the cached pool
         * grows a thread only while earlier tasks are still waiting.
         */
        private val executor = Executors.newCachedThreadPool()
    }

    private var recognizer: SpeechRecognizer? = null
    private var audioStream: AudioRecordStream? = null
    /**
     * Blocks a second start while true; cleared by stopRecognition, which makes later queued
     * result tasks return without delivering.
     */
    private var recording = false
    private var listener: RecognitionListener? = null

    interface RecognitionListener {
        fun onEndOfSpeech()
        fun onResult(text: String)
        fun onVolumeChanged(volume: Int)
    }


    /**
     * Any exception is logged and stops the remaining steps, so fields keep whatever values were
     * assigned before the failure.
     */
    fun initSdk() {
        try {
            val config =
                SpeechConfig.fromSubscription(CommonConfigUtil.AZURESDK_KEY, CommonConfigUtil.AZURESDK_REGION)
            config?.speechRecognitionLanguage = "zh-CN"
            recognizer = SpeechRecognizer(config)

            // Releases the previous stream's recorder before replacing it; skipped on the first
            // call, when no stream exists yet.
            audioStream?.close()
            audioStream = null
            audioStream = AudioRecordStream()
            val audioConfig = AudioConfig.fromStreamInput(audioStream)
            // The stream-backed recognizer is created but not kept; recognition runs on the default one.
            SpeechRecognizer(config, audioConfig)
        } catch (e: Exception) {
            timber.log.Timber.e("语音sdk初始化失败:" + e.localizedMessage)
        }
    }

    /**
     * A call while already recording is ignored, so the first listener stays in place.
     */
    fun startRecording(recordAudioListener: RecognitionListener) {
        if (recording) {
            return
        }
        timber.log.Timber.e("<<<<<<<start<<<")
        listener = recordAudioListener
        // The listener must also be a StartRecordVoiceListener, or the cast
        // below throws.
        recording = true
        (recordAudioListener as StartRecordVoiceListener).onBeginOfSpeech()
        // New handler objects are created on each call, bound to this manager and the given
        // listener.
        recognizer?.recognized?.addEventListener(RecognizedHandler(this, recordAudioListener))
        recognizer?.canceled?.addEventListener(CanceledHandler(recordAudioListener))
        recognizer?.sessionStopped?.addEventListener(SessionStoppedHandler)
        recognizer?.speechEndDetected?.addEventListener(SpeechBoundaryHandler.SPEECH_END)
        recognizer?.speechStartDetected?.addEventListener(SpeechBoundaryHandler.SPEECH_START)

        // Volume updates reach the listener on the stream's background thread, not the UI thread.
        audioStream?.startVolumeCallback {
            recordAudioListener.onVolumeChanged(it)
        }
        // The start future is waited on in the executor so the caller is not blocked; the task
        // only logs once the start completes.
        val future = recognizer?.startContinuousRecognitionAsync()
        executor.submit(ContinuousRecognitionTask(future))
    }

    /**
     * Runs on an SDK thread for each recognized result, so delivery is moved to the UI thread.
     */
    class RecognizedHandler(
        internal val manager: RecordVoiceManagerV2,
        internal val listener: RecognitionListener
    ) : EventHandler<SpeechRecognitionEventArgs> {
        override fun onEvent(sender: Any?, e: SpeechRecognitionEventArgs) {
            val text = e.result.text

            ThreadUtils.runOnUiThread(FinalResultTask(this, text))
        }
    }

    /**
     * Reports an empty result directly on the SDK thread and leaves the recording flag and audio
     * stream unchanged.
     */
    class CanceledHandler(private val listener: RecognitionListener) : EventHandler<SpeechRecognitionCanceledEventArgs> {
        override fun onEvent(sender: Any?, e: SpeechRecognitionCanceledEventArgs) {
            listener.onResult("")
        }
    }

    object SessionStoppedHandler : EventHandler<SessionEventArgs> {
        override fun onEvent(sender: Any?, e: SessionEventArgs) {
        }
    }

    /**
     * get blocks the pooled thread until the start finishes; with a null future it logs at once.
     */
    private class ContinuousRecognitionTask(private val future: Future<Void>?) : Runnable {
        override fun run() {
            future?.get()
            timber.log.Timber.i("Continuous recognition finished. Stopping speechReco")
        }
    }

    /**
     * force bypasses the flag check, so stream and recognizer are stopped even when recording is
     * already false; clearing the flag first makes pending result tasks skip delivery.
     */
    fun stopRecognition(force: Boolean = false) {
        if (!recording && !force) {
            return
        }
        recording = false
        audioStream?.stopRecording()
        recognizer?.stopContinuousRecognitionAsync()
    }

    /**
     * Stores its kind but does nothing on an event; the two shared instances serve the speech
     * start and speech end events.
     */
    private class SpeechBoundaryHandler(private val kind: Int) : EventHandler<RecognitionEventArgs> {
        override fun onEvent(sender: Any?, e: RecognitionEventArgs) {
        }

        companion object {
            val SPEECH_END = SpeechBoundaryHandler(0)
            val SPEECH_START = SpeechBoundaryHandler(1)
        }
    }
}
