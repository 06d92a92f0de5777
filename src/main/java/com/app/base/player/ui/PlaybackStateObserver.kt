/*
 * Watches an Int play state and, from 2 upward, posts VideoSizeRunnable on the activity's video
 * view after 100 ms.
 */
package com.app.base.player.ui

import androidx.lifecycle.Observer

class PlaybackStateObserver<T>(val activity: VideoPlayerActivity) : Observer<T> {
    override fun onChanged(state: T) {
        if (state as Int >= 2) {
            activity.videoView.postDelayed(VideoSizeRunnable(activity.videoView, this), 100)
        }
    }
}
