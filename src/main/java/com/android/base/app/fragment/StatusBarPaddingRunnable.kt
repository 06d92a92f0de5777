/*
 * Adds status bar height as top padding to a view that sits at the very top of the screen.
 */
package com.android.base.app.fragment

import android.os.Build
import android.view.View
import cn.belnoro.android.AppContextHolder
import com.android.base.utils.android.StatusBarUtils

internal class StatusBarPaddingRunnable(private val view: View) : Runnable {
    override fun run() {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        val y = location[1]
        val h = StatusBarUtils.NavigationBarUtils.getStatusBarHeight(view.context)
        // With y at 0 and a status bar height of 72, paddingTop is 72.
        val paddingTop = if (y < h) h - y else 0
        // Padding is set only when the view's y is 0, so paddingTop then equals the full status
        // bar height.
        if (location[1] == 0 &&
                AppContextHolder.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            view.setPadding(view.paddingLeft, paddingTop, view.paddingRight, view.paddingBottom)
        }
    }
}
