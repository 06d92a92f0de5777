package com.calnovio.mainapp.aimusic.card

import android.widget.TextView
import cn.belnoro.android.l
import com.google.android.material.tabs.TabLayout
import com.calnovio.mainapp.main.R

/**
 * Colours the second-level music style tabs: the selected tab's title in common_blue, the others
 * in font_f17 (MusicStyleTabConfigurator colours the first tab blue at start).
 */
internal class SecondTabSelectedListener(private val fragment: TopViewPagerMusicStyleFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextColor(l.b0(fragment, R.color.common_blue))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextColor(l.b0(fragment, R.color.font_f17))
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
