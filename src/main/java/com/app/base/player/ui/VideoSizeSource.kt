package com.app.base.player.ui

import cn.lanvabex.lib.videozipnew.VideoSizeUtil
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class VideoSizeSource<T>(private val activity: VideoPlayerActivity) : ObservableOnSubscribe<IntArray> {
    /**
     * Emits one size array, then completes. An exception thrown by getVideoSize reaches the
     * subscriber as an error.
     */
    override fun subscribe(emitter: ObservableEmitter<IntArray>) {
        emitter.onNext(VideoSizeUtil.getVideoSize(activity.videoUrl))
        emitter.onComplete()
    }
}
