/*
 * Builds each TabLayout tab from an inflated custom view that shows the title at that position in
 * tabList. It then gives the initially selected tab the larger, blue, bold highlight. When
 * defTabIndex is true, position 0 gets the highlight; when it is false, position 1 does.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import android.view.LayoutInflater
import android.widget.TextView
import cn.belnoro.android.l
import com.android.base.utils.android.views.setBoldStyle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.main.R

internal class InspirationTabConfigurator(
    private val inspirationFragment: InspirationFragment,
    private val tabList: List<String>,
    private val defTabIndex: Boolean
) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val topCustomViewInspiration = LayoutInflater.from(inspirationFragment.context)
            .inflate(R.layout.tab_top_custom_view_inspiration, null)
        val tvTab = topCustomViewInspiration.findViewById<TextView>(R.id.tvTab)
        // tabList must have an entry for every position the mediator configures, or this index
        // throws.
        val tabTitle = tabList[position]
        tvTab.text = tabTitle
        // The initially selected tab is highlighted
        if ((!defTabIndex && position == 1) || (defTabIndex && position == 0)) {
            // These values match TabSelectionListener.onTabSelected, so the tab highlighted here
            // looks the same as one the user selects later.
            tvTab.textSize = 20f
            tvTab.setTextColor(l.a0(tvTab, R.color.common_blue))
            tvTab.setBoldStyle(2)
        }
        tab.customView = topCustomViewInspiration
    }
}
