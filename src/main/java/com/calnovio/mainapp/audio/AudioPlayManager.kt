/*
 * Plays one remote audio URL at a time through a single lazily created MediaPlayer, reporting
 * playback to a PlaybackListener and a loudness level from a Visualizer. playAudio checks
 * connectivity and tells the previous listener it was interrupted. It then rewires the player
 * callbacks, resets the player and prepares it asynchronously. The prepared callback marks the
 * manager ready, starts the visualizer and begins playback. isReady gates isPlaying, pause and
 * resume, and stop or any player error clears it. release frees the player, and a later playAudio
 * builds a new one.
 */
package com.calnovio.mainapp.audio

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.audiofx.Visualizer
import android.text.TextUtils
import cn.belnoro.android.l
import com.app.base.AppContext
import com.app.base.R
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.library.net.utils.NetworkUtil
import com.tencent.bugly.crashreport.CrashReport
import logging.core.Logger
import kotlin.math.abs

class AudioPlayManager {

    companion object {
        /**
         * The shared instance lets every caller drive the same player and listener state.
         */
        val instance = AudioPlayManager()
    }

    private var mediaPlayer: MediaPlayer? = null
    private var currentUrl: String? = null
    private var listener: PlaybackListener? = null
    /**
     * This callback is replaced on each playAudio call and receives the visualizer's average
     * level.
     */
    private var volumeCallback: ((Float) -> Unit) = {}
    /**
     * This is true from the prepared callback until stop or any player error.
     */
    private var isReady = false
    private var visualizer: Visualizer? = null
    /**
     * This holds the previous call's URL, or "" for null, and is used only for the interrupt
     * check.
     */
    private var lastUrl = ""

    interface PlaybackListener {
        fun onPrepared()
        fun onStopped(isInterrupt: Boolean)
        fun onError()
    }

    fun playAudio(
        url: String?,
        listener: PlaybackListener? = null,
        volumeCallback: (Float) -> Unit = {}
    ) {
        AppContext.getAppAccessor()
        // When offline, or when the URL is null or empty, the method returns after a toast and
        // leaves the listener and player untouched.
        if (!NetworkUtil.isConnected() || TextUtils.isEmpty(url)) {
            ToastUtil.show(
                l.d0().resources.getText(R.string.base_error_network_unavailable)
            )
            return
        }

        this.volumeCallback = volumeCallback

        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }

        // url或监听器变化时，中断上一个监听
        if (lastUrl != url || (listener != this.listener && this.listener != null)) {
            this.listener?.onStopped(true)
        }
        lastUrl = url ?: ""

        this.listener = listener
        currentUrl = url

        mediaPlayer?.apply {
            // Completion reports onStopped(false), meaning the track was not interrupted, and then
            // runs stop, which clears isReady.
            setOnCompletionListener {
                currentUrl = null
                this@AudioPlayManager.listener?.onStopped(false)
                this@AudioPlayManager.stop()
            }
            // The listener hears onPrepared before isReady is set and before playback starts.
            setOnPreparedListener {
                this@AudioPlayManager.listener?.onPrepared()
                isReady = true
                startVisualizer()

                try {
                    start()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            setOnErrorListener { _, what, extra ->
                Logger.warn(">>>>onError.what=" + what + ",extra=" + extra)
                // Only these listed codes notify onError and mark the error handled. Returning
                // false makes MediaPlayer call the completion listener, which reports
                // onStopped(false) instead.
                if (extra == -110 || extra == -1004 || what == 100
                ) {
                    this@AudioPlayManager.listener?.onError()
                    true
                } else {
                    false
                }.also {
                    isReady = false
                }
            }
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
        }
        mediaPlayer?.apply {
            try {
                // reset puts the player back into its idle state, so a new data source can be set
                // on a reused player.
                reset()
                setDataSource(url)
                // Preparation is asynchronous, so playback begins later in the prepared callback.
                prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(">>>>IOException:" + e.message)
            }
        }
    }

    private fun startVisualizer() {
        try {
            val sessionId = mediaPlayer!!.audioSessionId
            visualizer = Visualizer(sessionId)
            visualizer?.apply {
                // The visualizer uses the smallest allowed capture size at half the maximum rate,
                // with waveform data only.
                captureSize = Visualizer.getCaptureSizeRange()[0]
                setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
                    override fun onWaveFormDataCapture(
                        visualizer: Visualizer,
                        waveform: ByteArray,
                        samplingRate: Int
                    ) {
                        // The average of absolute sample values: [10, -20, 30, -40] gives 100 / 4
                        // = 25.0. An empty array gives 0 / 0f, which is NaN.
                        var sum: Long = 0
                        waveform.forEach { sum += abs(it.toInt()) }
                        val averageVolume = sum / waveform.size.toFloat()
                        volumeCallback(averageVolume)
                    }

                    override fun onFftDataCapture(
                        visualizer: Visualizer,
                        fft: ByteArray,
                        samplingRate: Int
                    ) {
                    }
                }, Visualizer.getMaxCaptureRate() / 2, true, false)

                enabled = true
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    /** True while a prepared source is actually playing. */
    fun isPlaying(): Boolean = isReady && try {
        // isReady short-circuits first, so the player is not queried before it is prepared. An
        // IllegalStateException here counts as not playing.
        mediaPlayer?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }

    fun pause() {
        // Before preparation this does nothing, and it pauses only a player that is actually
        // playing.
        if (!isReady) return
        try {
            mediaPlayer?.apply {
                if (isPlaying) {
                    pause()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException("MediaPlayer start error", e))
        }
    }

    fun resume(): Boolean {
        // Returns false when the player is not prepared or start throws. It returns true
        // otherwise, even if there is no player.
        if (!isReady) return false
        try {
            mediaPlayer?.apply {
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException("MediaPlayer start error", e))
            return false
        }
        return true
    }

    fun stop() {
        try {
            // isReady is cleared first, so isPlaying, pause and resume refuse to act until the
            // next prepare.
            isReady = false
            mediaPlayer?.apply {
                stop()
            }
            // Visualizer teardown has its own try, so its failure is only logged and is not
            // reported as a player stop error.
            try {
                visualizer?.apply {
                    enabled = false
                    release()
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException("MediaPlayer stop error", e))
        }
        currentUrl = null
    }

    fun release() {
        try {
            mediaPlayer?.apply {
                // The player is reset and then released. Setting the field to null makes the next
                // playAudio create a fresh player.
                reset()
                release()
            }
            visualizer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException("MediaPlayer release error", e))
        }
    }
}
