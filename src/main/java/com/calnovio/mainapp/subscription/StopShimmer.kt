/*
 * Switches the subscription page from its loading state to its content: it shows the danmu list,
 * reveals the navigation bar, the danmu container and the bottom bar, then stops and hides the
 * shimmer. Each lookup goes through requireView, so this must run while the fragment's view
 * exists.
 */
package com.calnovio.mainapp.subscription

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.widget.AppNavigationBar
import com.facebook.shimmer.ShimmerFrameLayout
import com.calnovio.mainapp.main.R

/**
 * Reveals the page content and stops and hides the loading shimmer.
 */
internal suspend fun stopShimmer(fragment: PayBaseFragment) {
    fragment.showDanMuList()
    fragment.requireView().findViewById<AppNavigationBar>(R.id.appNavBar).setVisible()
    fragment.requireView().findViewById<LinearLayout>(R.id.containerDanMu).setVisible()
    fragment.requireView().findViewById<ConstraintLayout>(R.id.qmBottom).setVisible()

    fragment.requireView().findViewById<ShimmerFrameLayout>(R.id.subscriptionShimmer).stopShimmer()
    fragment.requireView().findViewById<ShimmerFrameLayout>(R.id.subscriptionShimmer).setGone()
}
