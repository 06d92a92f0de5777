/*
 * Shows or hides the loading spinner and the video thumbnail in a VideoPlayerFragment's view as
 * the player's play state changes.
 */
package com.app.base.player.ui

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.R
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class PlayStateListener(private val fragment: VideoPlayerFragment) :
    BaseVideoView.OnStateChangeListener {
    override fun onPlayerStateChanged(playerState: Int) {

    }

    /**
     * Preparing shows the spinner, while error or playing hides both the thumbnail and the
     * spinner, so the first frame or error replaces the placeholder. Other states leave both views
     * as they are. requireView throws if the fragment has no view yet.
     */
    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PREPARING) {
            fragment.requireView().findViewById<ProgressBar>(R.id.loadingProgress)
                .setVisible()
        } else if (playState == VideoView.STATE_ERROR || playState == VideoView.STATE_PLAYING) {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.ivVideoThumb)
                .setGone()
            fragment.requireView().findViewById<ProgressBar>(R.id.loadingProgress)
                .setGone()
        }
    }
}
