package com.app.base.player.controller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.app.base.R
import xyz.doikki.videocontroller.component.PrepareView

/**
 * The cover shown before playback starts (DKPlayer's prepare view), with its thumbnail exposed so
 * pages can load the cover image into it, and a way to show the loading state without playback
 * having started (used while switching players).
 */
class VideoPlayerPrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PrepareView(context, attrs, defStyleAttr) {

    /** The cover image view. */
    val thumb: ImageView = findViewById(R.id.thumb)

    /** Hides the start button and shows the loading spinner over the cover. */
    fun startLoading() {
        findViewById<View>(R.id.start_play).visibility = View.GONE
        findViewById<View>(R.id.loading).visibility = View.VISIBLE
    }
}
