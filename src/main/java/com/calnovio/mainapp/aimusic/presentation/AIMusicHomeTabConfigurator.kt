/*
 * Builds each top tab of the home page from a custom layout, labelled with the category name at
 * that position, and gives only the first tab the selected look. AIMusicHomeTabListener then swaps
 * the same text colour and background as the user changes tabs.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.view.LayoutInflater
import android.widget.TextView
import cn.belnoro.android.l
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aimusic.data.AIMusicTabItemData
import com.calnovio.mainapp.main.R

/** 动态初始化主页的顶部类型标签 */
internal class AIMusicHomeTabConfigurator(
    private val homeFragment: AIMusicHomeFragment,
    private val tabItems: List<AIMusicTabItemData>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // 1. 使用专门定义的 Tab 布局
        val tabView = LayoutInflater.from(homeFragment.context)
            .inflate(R.layout.tab_custom_view_music_home, null)

        // 2. 找到对应的文本控件并设置名称
        val tvTabName: TextView = tabView.findViewById(R.id.tvTabMusicHome)
        // Throws if tabItems is shorter than the pager's item count.
        tvTabName.text = tabItems[position].category_name

        if (position == 0) {
            tvTabName.setTextColor(l.b0(homeFragment, R.color.white))
            tvTabName.setBackgroundResource(R.drawable.common_btn_bg_radius_25_main)
        }
        tab.customView = tabView
    }
}
