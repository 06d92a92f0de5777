/*
 * Restyles top tab titles on each selection change and switches ApplyFragment's mode to match the
 * chosen page.
 */
package com.calnovio.mainapp.home.presentation.apply

import android.widget.TextView

import com.android.base.utils.android.views.setBoldStyle
import com.google.android.material.tabs.TabLayout
import com.calnovio.mainapp.main.R

import cn.belnoro.android.l

/**
 * ApplyFragment 顶部 Tab 选择监听器
 * 处理Tab选择和取消选择的事件
 */
class TopTabSelectionListener(
    private val fragment: ApplyFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val customView = tab.customView
        customView?.findViewById<TextView>(R.id.tvTab)?.apply {
            textSize = 20f
            setTextColor(l.a0(this, R.color.common_blue))
            setBoldStyle(2)
        }
        // Tab 0 is the CreatorTabFragment page and maps to mode 1; mode is set first because both
        // following calls read it.
        fragment.mode = if(tab.position == 0) 1 else 0
        fragment.updateTopEntryVisibility()
        fragment.refreshSearchHints()
    }
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val customView = tab.customView
        // Reverts the title to 15sp, font_f17 color and bold style 0; a tab without a custom view
        // is skipped by the null checks.
        customView?.findViewById<TextView>(R.id.tvTab)?.apply {
            textSize = 15f
            setTextColor(l.a0(this, R.color.font_f17))
            setBoldStyle(0)
        }

    }
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
