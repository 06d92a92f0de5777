package com.app.base.player.ijk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

/**
 * The second player view, used for local H.264 files and as the fallback when the default view
 * fails early. Its engine is DKPlayer's platform MediaPlayer engine.
 */
class IjkVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    init {
        setPlayerFactory(AndroidMediaPlayerFactory.create())
    }

    /**
     * The view the video is drawn on; null until playback has started and the render view is
     * added.
     */
    fun getRenderView(): View? = mRenderView?.view
}
