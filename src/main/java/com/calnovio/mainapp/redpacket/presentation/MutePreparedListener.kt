/*
 * Sets both channel volumes to zero as soon as a MediaPlayer reports that it is prepared.
 */
package com.calnovio.mainapp.redpacket.presentation

import android.media.MediaPlayer

internal object MutePreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.setVolume(0f, 0f)
    }
}
