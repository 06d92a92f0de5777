/*
 * Adjusts VideoPlayerActivity during drag-to-close gestures: it hides chrome while dragging and
 * restores it on cancel.
 */
package com.app.base.player.ui

import android.content.res.Configuration
import android.graphics.Color
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.common.DragCloseHelper
import com.app.base.R
import com.app.base.widget.AppNavigationBar

class PlayerUiCallback(private val activity: VideoPlayerActivity) : DragCloseHelper.DragCloseListener {
    /**
     * Returning false lets every drag proceed.
     */
    override fun intercept(): Boolean {
        return false
    }

    /**
     * Undoes onDragStart: shows the navigation bar and controls again and makes the surface opaque
     * black.
     */
    override fun onDragCancel() {
        activity.findViewById<AppNavigationBar>(R.id.anbPlayer).setVisible()
        activity.controller.getControlView()?.setVisible()
        activity.surfaceView?.setBackgroundColor(Color.BLACK)
    }

    override fun onDragStart() {
        // Saves the orientation at drag start, which onDragClose later uses to choose how to
        // leave.
        activity.pendingOrientation = activity.resources.configuration.orientation
        activity.findViewById<AppNavigationBar>(R.id.anbPlayer).setGone()
        activity.controller.getControlView()?.setGone()
        // A transparent surface lets what lies behind show through while the content is dragged.
        activity.surfaceView?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDragging(percent: Float) {
    }

    override fun onDragClose(backClick: Boolean) {
        // Only a close from a back click leaves the page. Other closes do nothing here.
        if (backClick) {
            // 横屏时直接关闭页面
            if (activity.pendingOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.finish()
            } else {
                activity.onBackPressed()
            }
        }
    }
}
