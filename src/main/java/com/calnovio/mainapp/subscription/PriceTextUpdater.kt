/*
 * Runnable that shows price as plain decimal text in tvLifeVipSinglePrice; requireView throws when
 * the fragment has no view.
 */
package com.calnovio.mainapp.subscription

import android.widget.TextView
import com.calnovio.mainapp.main.R

private class PriceTextUpdater(
    private val fragment: PayBaseFragment,
    private val price: Int
) : Runnable {

    override fun run() {
        val view =
            fragment.requireView().findViewById<TextView>(R.id.tvLifeVipSinglePrice)
        view.text = price.toString()
    }
}
