/*
 * Builds each second-level tab from a custom layout that shows that position's category_name. Only
 * the first tab is tinted blue, matching the pager's initial page.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.view.LayoutInflater
import android.widget.TextView
import cn.belnoro.android.l
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aidraw.data.DrawCategoryData
import com.calnovio.mainapp.main.R

internal class SecondTabConfigurator(
    private val fragment: TopViewPagerPromptFragment,
    private val dataList: List<DrawCategoryData>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // 从 Fragment 的 Context 获取 LayoutInflater
        val inflater = LayoutInflater.from(fragment.context)
        // Inflated with no parent, so the root's XML layout parameters are not applied here.
        val customView = inflater.inflate(R.layout.tab_second_custom_view, null)

        val tvTab = customView.findViewById<TextView>(R.id.tvTab)

        // 设置 TabView 的文本
        tvTab.text = dataList[position].category_name

        // 初始选中状态设置
        if (position == 0) {
            // 选中状态：蓝色文字
            tvTab.setTextColor(l.b0(fragment, R.color.common_blue))
        }

        // 将自定义 View 设置给 TabLayout.Tab
        tab.customView = customView
    }
}
