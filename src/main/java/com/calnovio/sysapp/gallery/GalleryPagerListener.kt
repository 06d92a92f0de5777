package com.calnovio.sysapp.gallery

import android.view.View

class GalleryPagerListener internal constructor(private val activity: GalleryActivity) :DragViewPager.AnimCloseListener {
    override fun onSwipeDismiss() {
        // Detail mode leaves from the bottom; otherwise the exit animation starts with no source
        // view.
        if (activity.isDetailMode) {
            activity.finishFromBottom(false)
        } else {
            activity.animateExitFrom(null)
        }
    }

    override fun onDownloadPage(position: Int) {
        // The bounds check skips positions past the media list. Downloads are also skipped in
        // detail mode or once the activity is finishing or destroyed.
        if (!activity.isDetailMode && position < activity.mGalleryInfo.mixMedias.size) {
            val mixMedia = activity.mGalleryInfo.mixMedias[position]
            mixMedia.type
            if (activity.mGalleryInfo.canDownload && !activity.isDestroyed && !activity.isFinishing) {
                activity.handlerDownload(position)
            }
        }
    }

    override fun onViewTapped(view: View?) {
        if (activity.isDetailMode) {
            activity.finishFromBottom(false)
        } else {
            activity.animateExitFrom(view)
        }
    }


}
