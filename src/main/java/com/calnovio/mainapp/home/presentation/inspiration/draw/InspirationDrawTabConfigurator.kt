/*
 * Acts as the TabLayoutMediator strategy and gives each tab a custom view labeled with that
 * position's category_name. Tabs are matched to entries in tabs purely by index, so this list must
 * line up with the pager's pages.
 */
package com.calnovio.mainapp.home.presentation.inspiration.draw

import android.view.LayoutInflater
import android.widget.TextView
import cn.belnoro.android.l
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.calnovio.mainapp.main.R

internal class InspirationDrawTabConfigurator(
    private val fragment: InspirationDrawFragment,
    private val tabs: List<InspirationTabItemData>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // With a null parent, the root's layout attributes from the XML are not applied when
        // inflating.
        val customView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.tab_second_custom_view_inspiration, null)
        customView.findViewById<TextView>(R.id.tvTab).apply {
            text = tabs[position].category_name
            // Only position 0 gets the highlight color at setup; every other tab keeps the color
            // from the layout.
            if (position == 0) {
                setTextColor(l.b0(fragment, R.color.common_blue))
            }
        }
        tab.customView = customView
    }
}
