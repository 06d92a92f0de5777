/*
 * Adjusts the AI video player activity around drag-to-close gestures. A drag start hides the
 * navigation bar, info panel and controls and clears the player background. A cancel undoes each
 * of these steps and restores a black background. Closing goes back only when the close came from
 * the full-screen button.
 */
package com.calnovio.mainapp.aivideo.player

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.common.DragCloseHelper
import com.app.base.widget.AppNavigationBar
import com.calnovio.mainapp.main.R

class AIVideoPlayerCallback(
  val activity: AIVideoPlayerActivity,
) : DragCloseHelper.DragCloseListener {
  override fun intercept(): Boolean {
    return false
  }

  override fun onDragClose(fromFullScreenButton: Boolean) {
    // This callback does nothing for closes from any other source.
    if (fromFullScreenButton) {
      activity.onBackPressed()
    }
  }

  override fun onDragStart() {
    activity.findViewById<AppNavigationBar>(R.id.anbPlayer).setGone()
    activity.findViewById<ConstraintLayout>(R.id.containerVideoInfo).setGone()
    // The control view and player view may be null, so each is changed only when present.
    activity.videoController.getControlView()?.setGone()
    activity.playerView?.setBackgroundColor(Color.TRANSPARENT)
  }

  override fun onDragCancel() {
    activity.findViewById<AppNavigationBar>(R.id.anbPlayer).setVisible()
    activity.findViewById<ConstraintLayout>(R.id.containerVideoInfo).setVisible()
    activity.videoController.getControlView()?.setVisible()
    activity.playerView?.setBackgroundColor(Color.BLACK)
  }

  override fun onDragging(duration: Float) {
  }
}
