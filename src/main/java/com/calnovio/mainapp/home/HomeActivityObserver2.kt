/*
 * On any Boolean change, whatever its value, refreshes the menu badges and then the VIP tab.
 */
package com.calnovio.mainapp.home

import androidx.lifecycle.Observer

class HomeActivityObserver2(private val activity: HomeActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.refreshMenuBadges()
        activity.updateVipTab()
    }
}
