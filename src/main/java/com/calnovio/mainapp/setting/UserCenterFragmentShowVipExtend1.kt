/*
 * Click handler that opens the subscribe screen with bundle data marked as a VIP extension rather
 * than a first start.
 */
package com.calnovio.mainapp.setting

import android.view.View
import com.calnovio.mainapp.subscription.data.SubscribeBundleData

internal class UserCenterFragmentShowVipExtend1(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.mMainNavigator.openSubscribe(
            SubscribeBundleData(1, fromPosition = "\u8bbe\u7f6e", firstStart = false, isExtendVip = true)
        )
    }
}
