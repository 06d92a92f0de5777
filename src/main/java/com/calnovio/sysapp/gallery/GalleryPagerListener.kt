/*
 * Turns pager gestures into activity actions. A swipe-dismiss or a tap closes the gallery, and a
 * download request saves that page's media. In wrapper mode, closing reports a false result
 * instead of animating, and downloads are skipped.
 */
package com.calnovio.sysapp.gallery

import android.view.View

class GalleryPagerListener internal constructor(private val activity: GalleryActivity) :DragViewPager.AnimCloseListener {
    override fun onSwipeDismiss() {
        if (activity.isWrapperMode) {
            activity.finishWithResult(false)
        } else {
            activity.animateExit(null)
        }
    }

    override fun onDownloadPage(position: Int) {
        // Positions past the end of mixMedias are ignored rather than indexed.
        if (!activity.isWrapperMode && position < activity.galleryInfo.mixMedias.size) {
            val mixMedia = activity.galleryInfo.mixMedias[position]
            mixMedia.type
            if (activity.galleryInfo.canDownload && !activity.isDestroyed && !activity.isFinishing) {
                activity.downloadMedia(position)
            }
        }
    }

    override fun onViewTapped(view: View?) {
        if (activity.isWrapperMode) {
            activity.finishWithResult(false)
        } else {
            activity.animateExit(view)
        }
    }


}
