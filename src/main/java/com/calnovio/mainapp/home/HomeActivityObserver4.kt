/*
 * Updates the VIP tab on each Int emission; the number itself is ignored.
 */
package com.calnovio.mainapp.home

import androidx.lifecycle.Observer

class HomeActivityObserver4(private val activity: HomeActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        activity.updateVipTab()
    }
}
