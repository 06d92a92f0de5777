/*
 * Drops null entries from a received class config list and shows the rest on the fragment's
 * PricingViewV3 card, whose callback list goes to mMainNavigator.openOutLine.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.data.model.ClassConfig
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.card.PricingViewV3

// ================================================================
// AI 配置相关
// ================================================================

internal class ClassConfigHandler(private val fragment: PayBaseFragment) : Function1<List<ClassConfig?>, Unit> {
    override fun invoke(classConfig: List<ClassConfig?>) {
        // requireView throws when the fragment has no view.
        fragment.requireView().findViewById<PricingViewV3>(R.id.pricingViewV3).updateClassCard(
            lifecycleOwner = fragment,
            classes = classConfig.filterNotNull(),
            callback = { list ->
                fragment.mMainNavigator.openOutLine(list)
            }
        )
    }
}
