/*
 * Updates the VIP tab on each emission; the value, even null, is ignored.
 */
package com.calnovio.mainapp.home

import androidx.lifecycle.Observer

class HomeActivityObserver3(private val activity: HomeActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.updateVipTab()
    }
}
