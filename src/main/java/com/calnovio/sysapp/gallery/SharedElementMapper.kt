/*
 * Maps the pager's current media view to the transition name during shared-element transitions;
 * with no current view, the framework's mapping stays.
 */
package com.calnovio.sysapp.gallery

import android.app.SharedElementCallback
import android.view.View
import com.app.base.R

class SharedElementMapper internal constructor(private val activity: GalleryActivity) :SharedElementCallback() {
    override fun onMapSharedElements(names: List<String?>?, sharedElements: MutableMap<String, View>) {
        val pager = activity.findViewById<DragViewPager>(R.id.dragPager).currentMovieView
        if (pager != null) {
            // Clearing first makes the current page the only shared element.
            sharedElements.clear()
            sharedElements["transition_animation_photos"] = pager
        }
    }

}
