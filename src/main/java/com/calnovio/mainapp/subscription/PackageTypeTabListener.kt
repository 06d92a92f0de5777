/*
 * Recolors the tabText label in each tab's custom view: common_blue when the tab is selected and
 * font_f6 when it is unselected. A reselected tab gets no change, and a tab without a custom view
 * is skipped.
 */
package com.calnovio.mainapp.subscription

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.calnovio.mainapp.main.R

class PackageTypeTabListener internal constructor(private val fragment:PackageTypeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabContainer = tab.customView
        if (tabContainer != null) {
            // Assumes the custom view holds a tabText TextView, because a missing one would throw
            // when assigned to this non-null variable.
            val bestIcon: TextView = tabContainer.findViewById(R.id.tabText)
            bestIcon.setTextColor(ColorUtils.getColor(R.color.common_blue))
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.let {
            val bestIcon : TextView = it.findViewById(R.id.tabText)
            bestIcon.setTextColor(ColorUtils.getColor(R.color.font_f6))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
