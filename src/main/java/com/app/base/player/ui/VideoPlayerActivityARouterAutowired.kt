package com.app.base.player.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector for the @Autowired fields of [VideoPlayerActivity] (the class its annotation
 * processor writes under this name); AppBaseActivity.onInitialize runs it through RouterManager.
 */
class `VideoPlayerActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val substitute: VideoPlayerActivity = target as VideoPlayerActivity
        // A missing extra keeps the field's current value.
        substitute.videoUrl = substitute.intent.getStringExtra("player_video_url") ?: substitute.videoUrl
        substitute.thumbUrl = substitute.intent.getStringExtra("player_video_thumb_url") ?: substitute.thumbUrl
        substitute.videoTitle = substitute.intent.getStringExtra("player_video_title") ?: substitute.videoTitle
    }
}
