/*
 * Each time a clip ends, sets both volumes to zero and starts the player again, so playback loops
 * silently.
 */
package com.calnovio.mainapp.redpacket.presentation

import android.media.MediaPlayer

internal object LoopCompletionListener : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {
        mp.setVolume(0f, 0f)
        mp.start()
    }
}
