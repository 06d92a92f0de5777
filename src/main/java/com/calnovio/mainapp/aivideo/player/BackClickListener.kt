/*
 * Click listener that routes any click to the AI video player activity's back handling.
 */
package com.calnovio.mainapp.aivideo.player

import android.view.View

internal class BackClickListener(
    private val activity: AIVideoPlayerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
