/*
 * When run, finds the countDown view inside the owner fragment's view and sets its time text; it
 * does nothing if there is no view or no such child.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.TimeCountDownView

internal class CountDownUpdateRunnable(private val owner: FinalSaleFragment, private val text: String) : Runnable {
    override fun run() {
        val countDown = owner.view?.findViewById<TimeCountDownView>(R.id.countDown)
        countDown?.setTime(text)
    }
}
