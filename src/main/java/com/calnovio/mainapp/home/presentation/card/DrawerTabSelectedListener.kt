/*
 * Repaints a drawer tab's custom view when the TabLayout selection moves. The newly selected tab
 * gets an app_main background with white text and icon, and the tab losing selection returns to a
 * transparent background with font_f17 colors. It looks views up by the ids DrawerTabConfigurator
 * inflates. Every lookup tolerates null, so a tab without that custom view or child is skipped.
 */
package com.calnovio.mainapp.home.presentation.card

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.calnovio.mainapp.main.R

/**
 * Drawer Tab 选中监听器
 * 负责处理 Tab 的选中和取消选中状态变化，实现点击切换选中效果
 */
class DrawerTabSelectedListener internal constructor(
    private val drawerCard: HomeDrawerCard
) : TabLayout.OnTabSelectedListener {

    /**
     * This must stay identical to the initial style DrawerTabConfigurator gives position 0.
     * Otherwise the first tab would look different once the selection returns to it.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tab 被选中时的样式：背景、文字和图标颜色
        tab.customView?.let { view ->
            view.findViewById<LinearLayout>(R.id.rootDrawerTab)?.setBackgroundResource(R.color.app_main)
            view.findViewById<TextView>(R.id.tvDrawerTab)?.setTextColor(cn.belnoro.android.l.a0(drawerCard, R.color.white))
            view.findViewById<ImageView>(R.id.ivDrawerTab)?.drawable?.setTint(
                ContextCompat.getColor(drawerCard.context, R.color.white)
            )
        }
    }

    /**
     * This resets exactly the three properties onTabSelected changes: background, text color and
     * icon tint.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Tab 取消选中时的样式：透明背景和默认文字、图标颜色
        tab.customView?.let { view ->
            view.findViewById<LinearLayout>(R.id.rootDrawerTab)?.setBackgroundResource(R.color.transparent)
            view.findViewById<TextView>(R.id.tvDrawerTab)?.setTextColor(cn.belnoro.android.l.a0(drawerCard, R.color.font_f17))
            view.findViewById<ImageView>(R.id.ivDrawerTab)?.drawable?.setTint(
                ContextCompat.getColor(drawerCard.context, R.color.font_f17)
            )
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Tab 重新选中时不需要处理
    }
}
