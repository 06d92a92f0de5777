/*
 * Splash-ad callback for LauncherActivity. A failed load or a closed ad opens home and finishes
 * the launcher, and a delivered ad view is placed into the containerAd frame. Shown and clicked
 * events do nothing.
 */
package com.calnovio.mainapp.launcher

import android.view.View
import android.widget.FrameLayout
import cn.belnoro.android.l
import com.lib.ad.SplashCallback
import com.calnovio.mainapp.main.R

class LauncherAdListener(
    private val activity: LauncherActivity
) : SplashCallback {
    override fun onShown() {
    }

    override fun onClicked() {
    }

    override fun onClosed() {
        activity.mMainNavigator.openHome()
        activity.finish()
    }

    override fun showView(view: View) {
        try {
            // The flag is set before the view is attached, so it stays true even if attaching then
            // throws.
            activity.navigated = true

            l.F0(view)

            activity.findViewById<FrameLayout>(R.id.containerAd).removeAllViews()
            activity.findViewById<FrameLayout>(R.id.containerAd).addView(view)
        } catch (e: Exception) {
            timber.log.Timber.e("error: $e")
        }
    }

    override fun onLoadFailed() {
        activity.mMainNavigator.openHome()
        activity.finish()
    }
}
