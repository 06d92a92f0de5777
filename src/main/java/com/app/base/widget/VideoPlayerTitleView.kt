package com.app.base.widget

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videocontroller.component.TitleView

/**
 * The player's top bar (DKPlayer's title view: back button, title, battery and clock), shown in
 * full screen. Its views are looked up by id by the controller that adds it.
 */
class VideoPlayerTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitleView(context, attrs, defStyleAttr)
