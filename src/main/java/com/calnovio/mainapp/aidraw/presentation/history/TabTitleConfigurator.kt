/*
 * Labels each tab created by TabLayoutMediator with the title at the same position, and a title
 * list shorter than the page count throws IndexOutOfBoundsException.
 */
package com.calnovio.mainapp.aidraw.presentation.history

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class TabTitleConfigurator(private val titles: List<String>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
