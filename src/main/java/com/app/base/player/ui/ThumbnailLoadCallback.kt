/*
 * When the thumbnail loads, it resumes the activity's postponed enter transition if the activity
 * is still alive.
 */
package com.app.base.player.ui

import android.graphics.drawable.Drawable
import androidx.core.app.ActivityCompat
import com.android.base.imageloader.ImageLoadListener

class ThumbnailLoadCallback(private val fragment: VideoPlayerFragment, url: String?) : ImageLoadListener<Any?> {
    override fun onLoadSuccess(result: Any?) {
        val drawable = result as Drawable?
        if (fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
            // The checks stop the transition from starting on an activity that is gone or
            // finishing.
            ActivityCompat.startPostponedEnterTransition(fragment.requireActivity())
        }
    }
}
