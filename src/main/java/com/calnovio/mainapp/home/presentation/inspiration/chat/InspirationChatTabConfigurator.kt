/*
 * Builds the custom view for each tab when a TabLayoutMediator links the tab row to its pager.
 * Each tab gets a freshly inflated layout labelled with the category name at the same index in
 * tabs. Only position 0 has its text color set, from l.b0 with the common_blue resource.
 */
package com.calnovio.mainapp.home.presentation.inspiration.chat

import android.view.LayoutInflater
import android.widget.TextView
import cn.belnoro.android.l
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.calnovio.mainapp.main.R

internal class InspirationChatTabConfigurator(
    private val fragment: InspirationChatFragment,
    private val tabs: List<InspirationTabItemData>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view =
            LayoutInflater.from(fragment.context).inflate(R.layout.tab_second_custom_view_inspiration, null)
        val textView = view.findViewById<TextView>(R.id.tvTab)
        textView.text = tabs[position].category_name
        // Other positions keep the text color set in the layout.
        if (position == 0) {
            textView.setTextColor(l.b0(fragment, R.color.common_blue))
        }
        tab.customView = view
    }
}
