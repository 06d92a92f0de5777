/*
 * Supplies TabLayoutMediator with one custom tab view per category. It inflates the layout, shows
 * the name of the category at the same position, and colours the text common_blue only for
 * position 0. Every position the mediator requests must exist in categories, or the list lookup
 * throws.
 */
package com.calnovio.mainapp.aimusic.card

import android.view.LayoutInflater
import android.widget.TextView

import cn.belnoro.android.l

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aimusic.data.AIMusicStyleSubListData
import com.calnovio.mainapp.main.R

class MusicStyleTabConfigurator(
    private val fragment: TopViewPagerMusicStyleFragment,
    private val categories: List<AIMusicStyleSubListData>,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabCustomView =
            LayoutInflater.from(fragment.context).inflate(R.layout.tab_second_custom_view, null)
        val tvTab = tabCustomView.findViewById<TextView>(R.id.tvTab)
        tvTab.text = categories[position].category_name
        if (position == 0) {
            tvTab.setTextColor(l.b0(fragment, R.color.common_blue))
        }
        tab.customView = tabCustomView
    }
}
