/*
 * Builds each tab's custom view for a TabLayoutMediator. It inflates the tab layout, sets the
 * title for that position, and gives tab 0 the selected style before any selection happens.
 */
package com.calnovio.mainapp.home.presentation.learning

import android.view.LayoutInflater
import android.widget.TextView
import com.android.base.utils.android.views.setBoldStyle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.main.R

internal class LearningTabConfigurator(
        private val fragment: LearningCenterFragment,
        private val tabTitles: List<String>
    ) : TabLayoutMediator.TabConfigurationStrategy {

        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // Inflated with no parent, and fragment.context must be available when the mediator
            // configures the tabs.
            val tabView = LayoutInflater.from(fragment.context)
                .inflate(R.layout.tab_top_custom_view_learning, null)
            val tvTab = tabView.findViewById<TextView>(R.id.tvTab)

            // 设置文本
            tvTab.text = tabTitles[position]

            // 默认第一个选中样式
            if (position == 0) {
                // These are the same values TabStyleListener applies on selection, so tab 0 looks
                // selected before any selection callback runs.
                tvTab.textSize = 20f
                tvTab.setTextColor(cn.belnoro.android.l.a0(tvTab, R.color.common_blue))
                tvTab.setBoldStyle(2)
            }

            // TabStyleListener later finds tvTab through this customView.
            tab.customView = tabView
        }
    }
