/*
 * Handles price-list countdown text: an empty string cancels priceListTimer, and any other text is
 * handed to a CountDownTimeUpdater posted on the countDownPriceList view.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.TimeCountDownViewV3

internal class PriceListCallback(val fragment: PayBaseFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.isEmpty()) {
            fragment.priceListTimer?.cancel()
        } else {
            val countDownView = fragment.view?.findViewById<TimeCountDownViewV3>(R.id.countDownPriceList)
            // Nothing is posted when the fragment has no view or the view lacks that id.
            countDownView?.post(CountDownTimeUpdater(this, value))
        }
    }
}
