/*
 * Wraps one ExoAudioPlayer for chat audio and reports its lifecycle to a single PlaybackListener.
 * Callers take the shared instance, call createPlayer with a context, set a listener, then drive
 * playback with play, pause, rewind, fastForward and stop; until createPlayer runs, calls on the
 * player are skipped. The idle, completed and url fields decide whether play resumes the loaded
 * track or loads a new one. While audio plays, a main-thread coroutine polls the player and sends
 * progress in seconds, or an error when the network is down.
 */
package com.calnovio.mainapp.aichat.presentation.play

import android.content.Context
import app.base.log.Logger
import com.app.base.AppContext
import com.app.base.player.catch_.VideoPreloadManager
import com.app.base.player.exo.ExoAudioPlayer
import com.calnovio.library.net.utils.NetworkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.AbstractPlayer

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER")
class AIChatAudioPlayer {
    private var player: ExoAudioPlayer? = null
    private var listener: PlaybackListener? = null
    /**
     * Set by onCompletion and cleared by onPrepared; when true, play reloads, and rewind counts
     * back from the total duration.
     */
    private var completed: Boolean = false
    /**
     * Last loaded url; stop clears it, which ends any progress loop, since each loop needs a
     * non-empty url.
     */
    private var url: String = ""
    /**
     * True until play loads a url and again after stop; while it is false and the track is not
     * completed, play resumes instead of reloading.
     */
    private var idle: Boolean = true
    /**
     * Millisecond duration captured in onPrepared and used as the fallback in getTotalDuration.
     */
    private var duration: Long = 0L

    companion object {
        /**
         * Public and settable; getOrCreateInstance fills it lazily and checks again for null
         * inside the class lock before creating it.
         */
        var instance: AIChatAudioPlayer? = null
        fun getOrCreateInstance(): AIChatAudioPlayer {
            if (instance == null) {
                synchronized(AIChatAudioPlayer::class.java) {
                    if (instance == null) {
                        instance = AIChatAudioPlayer()
                    }
                }
            }
            return instance!!
        }
    }

    // Falls back to the duration stored on prepare when the player reports a negative one
    private fun getTotalDuration(): Long {
        return if ((player?.duration ?: 0L) < 0L) duration else player?.duration ?: 0L
    }

    /**
     * Builds the player only once; a later call with another context keeps the first player.
     */
    fun createPlayer(context: Context) {
        if (player == null) {
            player = ExoAudioPlayer(context).apply {
                // The event listener holds this player and the manager so it can write completed
                // and duration back and forward events to the current listener.
                setPlayerEventListener(PlayerEventListener(player = this, playerManager = this@AIChatAudioPlayer))
                initPlayer()
            }
        }
    }

    class PlayerEventListener(private val player: ExoAudioPlayer, private val playerManager: AIChatAudioPlayer) : AbstractPlayer.PlayerEventListener {

        override fun onVideoSizeChanged(width: Int, height: Int) {

        }

        override fun onError() {
            playerManager.listener?.onError()
        }

        override fun onCompletion() {
            Logger.log("this===onCompletion")
            playerManager.completed = true
            // Durations go to the listener in whole seconds, e.g. 95400 ms becomes 95.
            playerManager.listener?.onCompletion(player.duration / 1000)
        }

        override fun onPrepared() {
            // Playback starts as soon as preparation finishes, so prepareAsync in play is enough
            // to begin playing.
            playerManager.completed = false
            player.start()
            playerManager.listener?.onPrepared(player.duration / 1000)
            playerManager.duration = player.duration
            Logger.log("this===onPrepared")
            // The progress loop ends once stop clears url or the player stops playing, e.g. after
            // pause or completion.
            GlobalScope.launch(Dispatchers.Main) {
                while (playerManager.url.length > 0 && playerManager.isPlaying()) {
                    val totalDuration = (playerManager.player?.duration ?: 0L) / 1000
                    val currentDuration = (playerManager.player?.currentPosition ?: 0L) / 1000
                    if (NetworkUtil.isConnected()) {
                        playerManager.listener?.onProgress(currentDuration, totalDuration)
                    } else {
                        playerManager.listener?.onError()
                    }
                    val position = (playerManager.player?.currentPosition ?: 0L).toInt()
                    // Polls every 300 ms while the position is 1 to 999 ms, otherwise every 1000
                    // ms; a position of 0 or 1500 gets the slower rate.
                    if (1 <= position && 999 >= position) {
                        delay(300L)
                    } else {
                        delay(1000L)
                    }
                }
            }
        }

        override fun onInfo(what: Int, extra: Int) {
            Logger.log("this===onInfo.what=${what},extra=${extra}")
            // These codes are reported as errors; any other info event is only logged.
            if (extra == -110 || extra == -1004 || what == 100) {
                playerManager.listener?.onError()
            }
        }
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    fun pause() {
        player?.pause()
        listener?.onPause()
    }

    fun play(url: String) {
        // When the network check fails, nothing happens, not even onStart.
        if (AppContext.accessor.appContext.checkNetwork(true)){
            // A track is loaded and unfinished, so this resumes it and starts a new progress loop;
            // the url argument is ignored here.
            if (!idle && !completed) {
                player?.start()
                GlobalScope.launch(Dispatchers.Main) {
                    while (this@AIChatAudioPlayer.url.length > 0 && isPlaying()) {
                        val totalDuration = (player?.duration ?: 0L) / 1000
                        val currentDuration = (player?.currentPosition ?: 0L) / 1000
                        if (NetworkUtil.isConnected()) {
                            listener?.onProgress(currentDuration, totalDuration)
                        } else {
                            listener?.onError()
                        }
                        val position = (player?.currentPosition ?: 0L).toInt()
                        if (1 <= position && 999 >= position) {
                            delay(300L)
                        } else {
                            delay(1000L)
                        }
                    }
                }
            } else {
                idle = false
                // An empty url returns before onStart is sent.
                if (url.isEmpty()) return
                this.url = url
                // HTTP(S) urls already cached by the preload manager play through its proxy url;
                // uncached and non-HTTP urls are used as given.
                val uri: String? = if (url.startsWith("http")) {
                    if (VideoPreloadManager.instance == null) {
                        synchronized(VideoPreloadManager::class.java) {
                            if (VideoPreloadManager.instance == null) {
                                VideoPreloadManager.instance = VideoPreloadManager()
                            }
                        }
                    }
                    if (VideoPreloadManager.instance?.isCached(url, 1) == true) {
                        if (VideoPreloadManager.instance == null) {
                            synchronized(VideoPreloadManager::class.java) {
                                if (VideoPreloadManager.instance == null) {
                                    VideoPreloadManager.instance = VideoPreloadManager()
                                }
                            }
                        }
                        VideoPreloadManager.instance?.getProxyUrl2(url)
                    } else url
                } else url
                player?.apply {
                    // reset drops the previous source before the new one is set; playback then
                    // starts in onPrepared.
                    reset()
                    setDataSource(uri, mapOf())
                    prepareAsync()
                }
            }
            listener?.onStart()
        }
    }

    fun rewind() {
        if (AppContext.accessor.appContext.checkNetwork(true)){
            // Times are in milliseconds: a track of 15 s or less restarts at 0; otherwise 15000 is
            // subtracted, e.g. 40000 goes to 25000 and 9000 clamps to 0.
            if (getTotalDuration() <= 15000L) {
                player?.seekTo(0L)
            } else {
                // After completion it counts back from the total duration instead of the player
                // position.
                val currentTimeInLong: Long = if (completed) getTotalDuration() else player?.currentPosition ?: 0L
                val rewindTime = currentTimeInLong - 15000L
                player?.seekTo(if (rewindTime >= 0) rewindTime else 0L)
            }
        }
    }

    fun fastForward() {
        if (AppContext.accessor.appContext.checkNetwork(true)){
            // Under 15 s it seeks to 1000 ms before the end, e.g. 12000 goes to 11000; otherwise
            // it adds 15000 and clamps to the total, e.g. 50000 of 60000 goes to 60000.
            if (getTotalDuration() < 15000L) {
                player?.seekTo(getTotalDuration() - 1000)
            } else {
                val fastForwardTime = ((player?.currentPosition ?: 0L) + 15000L)
                player?.seekTo(if (fastForwardTime > getTotalDuration()) getTotalDuration() else fastForwardTime)
            }
        }
    }

    fun setListener(listener: PlaybackListener) {
        this.listener = listener
    }

    fun stop() {
        // Clearing url ends the progress loop, and setting idle makes the next play load its url
        // afresh.
        url = ""
        idle = true
        player?.stop()
    }

    interface PlaybackListener {
        fun onStart()
        fun onPrepared(totalDuration: Long)
        fun onProgress(currentDuration: Long, totalDuration: Long)
        fun onCompletion(totalDuration: Long)
        fun onPause()
        fun onError()
    }
}
