/*
 * Labels each tab with the category_name at the tab's index in data.items, so the pager must not
 * have more pages than that list.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aidraw.data.DrawAllPromptData

internal class CategoryTabConfigurator(
    card: AIDrawPromptCard,
    private val data: DrawAllPromptData
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // 将每个 Tab 的文本设置为对应分类的名称
        tab.text = data.items[position].category_name
    }
}
