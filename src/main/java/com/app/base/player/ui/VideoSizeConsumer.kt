/*
 * Takes a [width, height] array, stores both values on the activity and tells the view model.
 */
package com.app.base.player.ui

import io.reactivex.functions.Consumer

class VideoSizeConsumer(private val activity: VideoPlayerActivity) : Consumer<IntArray> {
    override fun accept(t: IntArray?) {
        // A null array is ignored, and the activity's size stays unchanged.
        if (t != null) {
            activity.videoWidth = t[0]
            activity.videoHeight = t[1]
            activity.viewModel.changeVideoSizeValue()
        }
    }
}
