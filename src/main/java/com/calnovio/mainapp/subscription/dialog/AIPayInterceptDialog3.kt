/*
 * Customizes the shared pay-intercept dialog for one variant. After the base class fills in the
 * bottom button area, it replaces the buy label and picks the close label from the third entry of
 * the cached common config. After the base class fills in the prices, it shows the reduce block
 * with the gap between this plan's discount price and the previous plan's.
 */
package com.calnovio.mainapp.subscription.dialog

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.setVisible
import com.android.sdk.cache.TypeHolder
import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.main.R

class AIPayInterceptDialog3 constructor(
    builder: PlanDialogParams
) : AIPayInterceptBaseDialog(builder) {

    override fun setBottomBtnArea(data: Plan) {
        super.setBottomBtnArea(data)

        val tvPayInterceptBuy = findViewById<TextView>(R.id.tvPayInterceptBuy)
        tvPayInterceptBuy?.text = "立即底价开通"

        // If no common config is cached, the close label keeps whatever the base class or layout
        // set.
        AppContext.appAccessor.storageManager.stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeHolder<ConfigData>() {}.type)?.let {
                // The close text for this dialog is the third configured entry
                if (it.subscribe.vipInterceptDialogCloseText.size < 3 || it.subscribe.vipInterceptDialogCloseText[2].isEmpty()) {
                    // Fallback used when the list has fewer than three entries or the third one is
                    // blank.
                    findViewById<TextView>(R.id.tvPayInterceptClose)?.text = "错过最终优惠"
                } else {
                    findViewById<TextView>(R.id.tvPayInterceptClose)?.text = it.subscribe.vipInterceptDialogCloseText[2]
                }
            }
    }

    override fun setPriceInfo(data: Plan, lastPlanData: Plan?) {
        super.setPriceInfo(data, lastPlanData)

        findViewById<ConstraintLayout>(R.id.containerReduceView)?.let {
            it.setVisible()
        }
        findViewById<TextView>(R.id.tvReduceTitle)?.text = "再降"
        // With no previous plan the difference is taken from 0, so the reduce block shows this
        // plan's full discount price.
        var lastDiscountPrice = lastPlanData?.discountPrice ?: 0
        // Example: discount price 30 against a previous 50 shows "-20". The sign is not adjusted.
        findViewById<TextView>(R.id.tvReducePrice)?.text = "${data.discountPrice - lastDiscountPrice}"
    }
}
