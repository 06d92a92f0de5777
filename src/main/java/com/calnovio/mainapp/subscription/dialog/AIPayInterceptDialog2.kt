/*
 * Variant of the payment prompt that shows a direct-discount block with the plan's discountPrice
 * and renames the buy button. It also takes its close text from the second configured close text,
 * with a fixed fallback.
 */
package com.calnovio.mainapp.subscription.dialog

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.base.AppContext
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.main.R

internal class AIPayInterceptDialog2(builder: PlanDialogParams) :
    AIPayInterceptBaseDialog(builder) {

    override fun setPriceInfo(data: Plan, lastPlanData: Plan?) {
        super.setPriceInfo(data, lastPlanData)
        // The discount block is made visible and shows discountPrice as it is, with no
        // builder.mode subtracted, unlike the base prices.
        findViewById<ConstraintLayout>(R.id.containerReduceView)?.setVisible()
        findViewById<TextView>(R.id.tvReduceTitle)?.text = "直降"
        findViewById<TextView>(R.id.tvReducePrice)?.text = data.discountPrice.toString()
    }

    override fun setBottomBtnArea(data: Plan) {
        super.setBottomBtnArea(data)
        findViewById<TextView>(R.id.tvPayInterceptBuy)?.text = "马上开通"
        val commonConfig =
            AppContext.storageManager().stableStorage().get<ConfigData>(
                "common_config", Dialog2ConfigTypeToken().type)
        // With config present, entry 1 is used when there are at least two entries and it is
        // non-empty; otherwise the fixed fallback text is used. With no config, text stays null
        // and the layout's close text is kept.
        val text =
            commonConfig?.let {
                if (it.subscribe.vipInterceptDialogCloseText.size > 1 && it.subscribe.vipInterceptDialogCloseText[1].isNotEmpty()){
                    it.subscribe.vipInterceptDialogCloseText[1]
                }else "错过再次优惠"
            }
        if (text != null) {
            findViewById<TextView>(R.id.tvPayInterceptClose)?.text = text
        }
    }
}
