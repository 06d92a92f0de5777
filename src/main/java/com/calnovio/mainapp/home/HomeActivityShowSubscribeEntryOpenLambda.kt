/*
 * A click handler that opens the subscription page with first argument 1 and a fixed fromPosition
 * label, ignoring the clicked view.
 */
package com.calnovio.mainapp.home

import android.view.View
import com.calnovio.mainapp.subscription.data.SubscribeBundleData

internal class HomeActivityShowSubscribeEntryOpenLambda(
    private val activity: HomeActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.mainNavigator.openSubscribe(
            SubscribeBundleData(1, fromPosition = "限时福利"),
        )
    }
}
