/*
 * Wraps one shared ExoAudioPlayer for streamed audio and forwards its events to a single
 * PlaybackListener. Callers take the instance from getOrCreate, call init once with a Context,
 * then play. The first play, or a play after completion, resets the player, sets the source and
 * prepares it asynchronously. PlayerEventHandler then starts playback in onPrepared and launches
 * the progress loop, while later play calls only resume.
 */
package com.app.base.audio

import android.content.Context
import app.log.Logger
import com.app.base.AppContext
import com.app.base.player.catch_.VideoPreloadManager
import com.app.base.player.exo.ExoAudioPlayer
import com.calnovio.library.net.utils.NetworkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.AbstractPlayer

class AudioPlayer {

  private var listener : PlaybackListener? = null

  private var player : ExoAudioPlayer? = null

  private var url = ""
  /**
   * firstPlay and completed decide whether play loads a source or just resumes; the handler sets
   * completed on completion and clears it on prepare.
   */
  private var firstPlay = true
  private var completed = false

  interface PlaybackListener {
    fun onStart()
    fun onProgress(pos : Long, dur : Long)
    fun onPrepared(dur : Long)
    fun onPause()
    fun onError()
    fun onCompleted(dur : Long)
  }

  companion object {
    private var instance : AudioPlayer? = null

    /**
     * Lazily creates the single instance, checking again under a class lock.
     */
    fun getOrCreate() : AudioPlayer {
      if(instance == null) {
        synchronized(AudioPlayer::class.java) {
          if(instance == null) {
            instance = AudioPlayer()
          }
        }
      }
      return instance!!
    }
  }

  fun init(ctx : Context) {
    // A second init is ignored, so the player built from the first Context is kept.
    if(player == null) {
      player = ExoAudioPlayer(ctx).apply {
        setPlayerEventListener(PlayerEventHandler(this, this@AudioPlayer))
        initPlayer()
      }
    }
  }

  fun play(url : String) {
    if(!AppContext.instance.checkNetwork(true)) return
    // On a fresh instance play(url) loads the source; a second call while paused takes the else
    // branch and resumes, without comparing the new url to the current one.
    if(firstPlay || completed) {
      firstPlay = false
      // firstPlay is already cleared here, so after an empty url the next call resumes instead of
      // loading unless completed is set.
      if(url.isEmpty()) return
      this.url = url
      // Only http urls go through the preload cache; a cached url is swapped for the manager's
      // proxy url, anything else is played as given.
      val realUrl = if(url.startsWith("http")) {
        if(VideoPreloadManager.instance == null) {
          synchronized(VideoPreloadManager::class.java) {
            if(VideoPreloadManager.instance == null) {
              VideoPreloadManager.instance = VideoPreloadManager()
            }
          }
        }
        val manager = VideoPreloadManager.instance
        if(manager != null && manager.isCached(url, 1)) {
          manager.getProxyUrl2(url)
        }
        else url
      }
      else url
      Logger.debug("this===realUrl===$realUrl")
      player?.let {
        it.reset()
        it.setDataSource(realUrl, mapOf())
        it.prepareAsync()
      }
    }
    else {
      player?.start()
      runInterval()
    }
    // onStart fires even while preparation is still pending.
    listener?.onStart()
  }

  // Reports progress once a second while a url is set and playback is running
  private fun runInterval() {
    GlobalScope.launch(Dispatchers.Main) {
      while(this@AudioPlayer.url.isNotEmpty() && isPlaying()) {
        val dur = getDurationSeconds()
        getPositionSeconds().let {
          // When the network is down each tick reports onError instead of progress.
          if(NetworkUtil.isConnected()) {
            listener?.onProgress(it, dur)
          }
          else listener?.onError()
        }
        delay(1000)
      }
    }
  }

  fun release() {
    player?.stop()
    player?.release()
  }

  fun seekTo(pos : Long) {
    if(!AppContext.instance.checkNetwork(true)) return
    player?.seekTo(pos)
  }

  fun isPlaying() : Boolean {
    return player?.isPlaying ?: false
  }

  fun pause() {
    player?.pause()
    listener?.onPause()
  }

  fun reset() {
    url = ""
    // Setting firstPlay again makes the next play reload the source.
    firstPlay = true
    player?.stop()
  }

  fun setListener(listener : PlaybackListener) {
    this.listener = listener
  }

  fun getDurationSeconds() : Long {
    // Milliseconds become whole seconds by integer division, so 125900 gives 125; 0 when there is
    // no player.
    return player?.duration?.div(1000) ?: 0
  }

  private fun getPositionSeconds() : Long {
    return player?.currentPosition?.run {
      div(1000)
    } ?: 0
  }

  class PlayerEventHandler(private val player : ExoAudioPlayer,
    private val owner : AudioPlayer
  ) : AbstractPlayer.PlayerEventListener {

      override fun onError() {
        owner.listener?.onError()
      }

      override fun onPrepared() {
        // Playback starts only when a positive duration is known; otherwise the player stays
        // prepared but idle and no progress loop runs.
        if(player.duration > 0) {
          owner.completed = false
          player.start()
          owner.listener?.onPrepared(player.duration / 1000)
          owner.runInterval()
        }
      }

      override fun onVideoSizeChanged(width : Int, height : Int) {
      }

      override fun onCompletion() {
        Logger.debug("this===onCompletion")
        owner.completed = true
        owner.listener?.onCompleted(player.duration / 1000)
      }

      override fun onInfo(what : Int, extra : Int) {
        Logger.debug("this===onInfo.what=$what,extra=$extra")
        // -110 timed out, -1004 I/O error, 100 server died
        if(extra == -110 || extra == -1004 || what == 100) {
          owner.listener?.onError()
        }
      }
  }
}
