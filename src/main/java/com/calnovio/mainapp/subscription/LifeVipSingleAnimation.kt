/*
 * Waits half a second, then has the subscription view model count the lifetime single-plan price
 * label from the plan's original price down to its sale price, cancelling the timer once the sale
 * price is shown.
 */
package com.calnovio.mainapp.subscription

import android.widget.TextView
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.delay

internal suspend fun PayBaseFragment.animateLifeVipSinglePrice(lifePlan: Plan) {
    delay(500)
    invokeTimer = getSubscriptionViewModel().startPrice(
        invokeTimer,
        lifePlan.originalPrice.toInt(),
        lifePlan.price.toInt()
    ) { value: Int ->
        // Stop counting once the final price is reached
        if (value == lifePlan.price.toInt()) this.invokeTimer?.cancel()
        val priceView = view?.findViewById<TextView>(R.id.tvLifeVipSinglePrice)
        // The view is looked up on every tick and may be null; post applies the text on the view's
        // UI thread.
        priceView?.post {
            priceView.text = value.toString()
        }
    }
}
