/*
 * Runs on request and passes the host activity's videoWidth and videoHeight to the player's
 * onVideoSizeChanged, so the player picks up the current video size.
 */
package com.app.base.player.ui

import xyz.doikki.videoplayer.player.VideoView

internal class VideoSizeRunnable(private val videoView: VideoView,
                                 private val host: PlaybackStateObserver<*>) : Runnable {
    override fun run() {
        videoView.onVideoSizeChanged(host.activity.videoWidth,
                host.activity.videoHeight
        )
    }
}
