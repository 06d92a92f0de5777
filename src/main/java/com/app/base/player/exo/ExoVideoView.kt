package com.app.base.player.exo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import xyz.doikki.videoplayer.player.PlayerFactory
import xyz.doikki.videoplayer.player.VideoView

/**
 * The default player view: a DKPlayer [VideoView] whose engine is [ExoAudioPlayer].
 */
class ExoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    init {
        setPlayerFactory(object : PlayerFactory<ExoAudioPlayer>() {
            override fun createPlayer(context: Context): ExoAudioPlayer = ExoAudioPlayer(context)
        })
    }

    /**
     * The view the video is drawn on; null until playback has started and the render view is
     * added.
     */
    fun getRenderView(): View? = mRenderView?.view
}
