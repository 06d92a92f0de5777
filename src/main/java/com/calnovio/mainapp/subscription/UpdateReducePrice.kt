/*
 * Suspends for 300 ms, then, for a non-null plan, shows its price minus discountAmount and its
 * saving plus discountAmount, and refreshes the buy text.
 */
package com.calnovio.mainapp.subscription

import android.widget.TextView
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.delay

/** 延迟 300 毫秒后更新 UI 价格 */
suspend fun PayBaseFragment.updateReducePrice(payPlay: Plan?) {
    delay(300L)
    if (payPlay != null) {
        val view = requireView().findViewById<TextView>(R.id.tvLifeVipSinglePrice)
        // Example: a price of 198 with discountAmount 20 shows 178, and a savePrice of 50 shows
        // 立省￥70.
        view.setText((payPlay.price.toInt() - this.discountAmount).toString())
        val view2 = requireView().findViewById<TextView>(R.id.tvLifeVipSingleSavePrice)
        val builder = StringBuilder("立省￥")
        val intValue = payPlay.savePrice.toInt()
        builder.append(intValue + this.discountAmount)
        view2.setText(builder.toString())
        updateBuyText(payPlay)
    }
}
