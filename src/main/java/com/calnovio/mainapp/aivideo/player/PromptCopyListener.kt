/*
 * Long-click listener that copies the current video's prompt from the player activity to the
 * clipboard.
 */
package com.calnovio.mainapp.aivideo.player

import android.view.View
import com.calnovio.mainapp.home.util.Util

internal class PromptCopyListener(
  private val activity: AIVideoPlayerActivity
): View.OnLongClickListener {
  override fun onLongClick(view: View): Boolean {
    // With no video data or no prompt, an empty string is copied.
    val prompt = activity.videoItemData?.prompt ?: ""
    Util.copyToClipboard(activity, prompt)
    // Returning true consumes the long click.
    return true
  }
}
