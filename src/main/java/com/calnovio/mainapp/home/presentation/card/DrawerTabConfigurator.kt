/*
 * Builds the custom view for each drawer tab, taking its label and icon from two parallel lists at
 * the tab's position. Only position 0 is painted in the selected style as it is built. Its colors
 * match what DrawerTabSelectedListener applies on selection, and that listener finds the same view
 * ids.
 */
package com.calnovio.mainapp.home.presentation.card

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.main.R

/**
 * 配置 DrawerTab 配置器
 * 职责：
 * 1. 使用自定义布局创建 Tab 的 CustomView
 * 2. 设置 Tab 标签文本和图标
 * 3. 默认第一个 Tab 为选中状态，设置对应样式
 */
internal class DrawerTabConfigurator(
    private val drawerCard: HomeDrawerCard,
    private val titles: List<String>,
    private val icons: List<Int>
) : TabLayoutMediator.TabConfigurationStrategy {

    /**
     * TabLayoutMediator calls this once per tab. Both titles and icons need an entry at every
     * position, or the indexing below throws IndexOutOfBoundsException.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // 使用自定义布局创建 Tab 的 CustomView
        val customView = LayoutInflater.from(drawerCard.context).inflate(
            R.layout.tab_home_drawer_custom_view,
            null
        )
        val tvDrawerTab = customView.findViewById<TextView>(R.id.tvDrawerTab)
        tvDrawerTab.text = titles[position]
        
        val ivDrawerTab = customView.findViewById<ImageView>(R.id.ivDrawerTab)
        ivDrawerTab.setImageResource(icons[position])
        
        // 默认第一个为选中状态，设置对应样式
        if (position == 0) {
            // These are the same three changes as DrawerTabSelectedListener.onTabSelected, so tab
            // 0 is built already looking selected. Other tabs keep the layout's default look.
            customView.findViewById<LinearLayout>(R.id.rootDrawerTab)?.setBackgroundResource(R.color.app_main)
            tvDrawerTab.setTextColor(cn.belnoro.android.l.a0(drawerCard, R.color.white))
            // The ?. skips tinting when the ImageView holds no drawable.
            ivDrawerTab.drawable?.setTint(ContextCompat.getColor(drawerCard.context, R.color.white))
        }
        // The view is attached only after it is fully styled.
        tab.customView = customView
    }
}
