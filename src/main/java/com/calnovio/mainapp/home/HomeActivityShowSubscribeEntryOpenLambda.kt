package com.calnovio.mainapp.home

import android.view.View
import com.calnovio.mainapp.subscription.data.SubscribeBundleData

internal class HomeActivityShowSubscribeEntryOpenLambda(
    private val activity: HomeActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.mMainNavigator.openSubscribe(
            SubscribeBundleData(
                applySource = 1,
                subScene = "限时福利",
            ),
        )
    }
}
