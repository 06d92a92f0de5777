/*
 * Builds each top tab's custom title view from the inflated layout and the titles list.
 */
package com.calnovio.mainapp.home.presentation.apply

import android.view.LayoutInflater
import android.widget.TextView

import com.android.base.utils.android.views.setBoldStyle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.main.R

import cn.belnoro.android.l

class TopTabTitleConfigurator(
    private val fragment: ApplyFragment,
    private val titles: List<String>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A new view is inflated per tab with no parent; titles[position] throws if the list is
        // shorter than the pager.
        val customView = LayoutInflater.from(fragment.context).inflate(R.layout.tab_top_custom_view_inspiration, null)
        val textView = customView.findViewById<TextView>(R.id.tvTab)
        textView.text = titles[position]
        // Only position 0 gets the selected style up front, since it starts selected before
        // TopTabSelectionListener is attached.
        if (position == 0) {
            textView.textSize = 20f
            textView.setTextColor(l.a0(textView, R.color.common_blue))
            textView.setBoldStyle(2)
        }
        tab.customView = customView
    }
}
