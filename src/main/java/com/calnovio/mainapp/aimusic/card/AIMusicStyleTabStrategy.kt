package com.calnovio.mainapp.aimusic.card

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aimusic.data.AIMusicStyleAllData

/**
 * ViewPager2 与 TabLayout 的绑定策略，用于定义 Tab 标题的显示逻辑
 *
 * @param tabData 分类数据，用于提取每个 Tab 对应的分类名称
 */
class AIMusicStyleTabStrategy(
    card: AIMusicStyleCard,
    private val tabData: AIMusicStyleAllData
) : TabLayoutMediator.TabConfigurationStrategy {

    /**
     * 配置每个 Tab 的显示内容
     *
     * @param tab TabLayout 的 Tab 实例，用于设置其显示内容
     * @param position Tab 在 TabLayout 中的位置索引
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // 设置 Tab 的显示文本为对应的分类名称
        tab.text = tabData.items[position].category_name
    }
}
