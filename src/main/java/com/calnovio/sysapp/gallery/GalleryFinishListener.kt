/*
 * Closes the gallery activity once an exit animation ends, with zero transition resources so no
 * window animation plays; a cancelled animation leaves it open.
 */
package com.calnovio.sysapp.gallery

import android.animation.Animator
import com.app.base.AppContext
import java.util.Objects

class GalleryFinishListener internal constructor(private  val activity: GalleryActivity) :Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // Throws before finishing if the app event center is null.
        Objects.requireNonNull(AppContext.getInstance().appEventCenter)
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
