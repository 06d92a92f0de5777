/*
 * Once the media player is prepared, this silences both channels, turns on looping and starts
 * playback.
 */
package com.calnovio.mainapp.redpacket.widget

import android.media.MediaPlayer

/**
 * \u9759\u97f3\u5f00\u59cb
 */
internal object LoopMutePreparedListener : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        mp.setVolume(0f, 0f)
        mp.isLooping = true
        mp.start()
    }
}
