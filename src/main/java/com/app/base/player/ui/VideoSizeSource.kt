/*
 * Gives an Observable that emits the size of the activity's video once and then completes.
 */
package com.app.base.player.ui

import cn.lanvabex.lib.videozipnew.VideoComPressHelp
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class VideoSizeSource(private val activity: VideoPlayerActivity) : ObservableOnSubscribe<IntArray> {
    override fun subscribe(emitter: ObservableEmitter<IntArray>) {
        // getVideoSize runs on whatever thread subscribes, so the scheduler chosen by the caller
        // decides where the work happens.
        emitter.onNext(VideoComPressHelp.getVideoSize(activity.videoUrl))
        emitter.onComplete()
    }
}
