/*
 * Forwards a plan click to the pricing view after a 5 ms post on its rvPriceList. The deferred
 * task runs three steps in order: the view's callback, a post to the "receive_select_plan" event
 * channel, then a promotion update. Any exception is logged, and the steps after the failing one
 * are skipped.
 */
package com.calnovio.mainapp.subscription.card

import androidx.recyclerview.widget.RecyclerView
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.main.R
import logging.core.Logger

class PlanClickHandler(private val pricingView: PricingViewV3) : OnPlanClickListener {
    override fun onItemClick(position: Int, data: Plan) {
        // Handle item click
        pricingView.findViewById<RecyclerView>(R.id.rvPriceList).postDelayed({
            try {
                pricingView.callback.invoke(data)
                com.calnovio.mainapp.event.AppEventBus.channel("receive_select_plan").postValue(data)
                pricingView.updatePromotion(data)
            }catch (ex:Exception){
                Logger.error("error: $ex")
            }

        }, 5L)
    }
}
