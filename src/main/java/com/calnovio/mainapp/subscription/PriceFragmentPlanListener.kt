/*
 * Handles plan selection for PriceFragment. The position is stored at once, and the rest runs 5 ms
 * later on the list's queue: the adapter marks the row, the fragment callback gets the plan, the
 * list scrolls and the plan is posted to an event channel.
 */
package com.calnovio.mainapp.subscription

import androidx.recyclerview.widget.RecyclerView
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.event.AppEventBus
import logging.core.Logger

class PriceFragmentPlanListener(private val priceFragment: PriceFragment) : PlanSelectListener {
    override fun onPlanSelected(position: Int, data: Plan) {
        priceFragment.selectedPosition = position
        val rvPriceList = priceFragment.requireView().findViewById<RecyclerView>(R.id.rvPriceList)
        rvPriceList.postDelayed(object : Runnable {
            override fun run() {
                try {
                    priceFragment.adapter.selectPosition(position)
                    // The scroll target is one row above the selection, clamped at 0: position 3
                    // gives 2, position 0 gives 0.
                    val showPosition = if (position - 1 < 0) 0 else position - 1
                    val callback = priceFragment.callback
                    callback?.invoke(data)
                    priceFragment.scrollToItem(
                        priceFragment.requireView().findViewById<RecyclerView>(R.id.rvPriceList),
                        showPosition
                    )
                    AppEventBus.channel("receive_select_plan").postValue(data)
                } catch (e: Exception) {
                    Logger.log("error: $e")
                }

            }
        }, 5)
    }
}
