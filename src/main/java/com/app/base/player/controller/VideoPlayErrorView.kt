package com.app.base.player.controller

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videocontroller.component.ErrorView

/**
 * Shown over the player when playback fails; its retry button replays the video (DKPlayer's error
 * view).
 */
class VideoPlayErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ErrorView(context, attrs, defStyleAttr)
