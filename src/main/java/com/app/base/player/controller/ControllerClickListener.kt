package com.app.base.player.controller

import android.view.View
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * Clicks on the title bar buttons that [VideoPlayerController.addTitleBar] adds. Tag 0 is the back
 * button: in full screen it leaves full screen (telling the controller listener first), otherwise
 * it finishes the activity. Tag 1 is the extra (download) button and goes to the controller's
 * click listener.
 */
internal class ControllerClickListener(
    private val tag: Int,
    private val controller: VideoPlayerController
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                val wrapper = controller.getControlWrapper()
                if (wrapper.isFullScreen) {
                    controller.getControllerListener()?.onFullScreenBack()
                    wrapper.toggleFullScreen(PlayerUtils.scanForActivity(v.context))
                } else {
                    PlayerUtils.scanForActivity(v.context)?.finish()
                }
            }
            1 -> controller.getClickListener()?.onClick(v)
        }
    }
}
