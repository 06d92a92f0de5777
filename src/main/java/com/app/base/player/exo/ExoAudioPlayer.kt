package com.app.base.player.exo

import android.content.Context
import xyz.doikki.videoplayer.player.AndroidMediaPlayer

/**
 * The audio/video engine behind [ExoVideoView], [com.app.base.audio.AudioPlayer] and the chat
 * audio player. ExoPlayer itself is not on the class path, so the engine is the platform
 * MediaPlayer wrapped by DKPlayer's [AndroidMediaPlayer]: initPlayer, setDataSource, prepareAsync,
 * start, pause, stop, reset, seekTo, duration, currentPosition and the PlayerEventListener
 * callbacks all come from there.
 */
class ExoAudioPlayer(context: Context) : AndroidMediaPlayer(context)
