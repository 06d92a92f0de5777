/*
 * Sets up a transparent navigation bar whose left button is handled by AIMusicHotClickListener,
 * then builds three fixed tabs keyed "now", "weekly" and "monthly". AIMusicHotMainViewPagerAdapter
 * turns each entry into a list page, AIMusicHotTabConfigurator renders the tab views and
 * AIMusicHotTabListener reacts to selection.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.app.base.widget.AppNavigationBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aimusic.data.AIMusicTabItemData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AIMusicHotMainFragment : Hilt_AIMusicHotMainFragment() {

    /**
     * Insertion order defines page order; each entry is passed whole to the list page at the same
     * position.
     */
    private val tabData: MutableList<AIMusicTabItemData> = mutableListOf()

    override fun getContentLayout(): Any? {
        return R.layout.fragment_ai_music_hot_main
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val nb = requireView().findViewById<AppNavigationBar>(R.id.NbMusicHotMain)
        nb.setLeftVisible(true)
        nb.setBarBackgroundColor(Color.TRANSPARENT)
        nb.setLeftClickListener(AIMusicHotClickListener(this))
        tabData.add(AIMusicTabItemData("now", "现在", true))
        tabData.add(AIMusicTabItemData("weekly", "本周", true))
        tabData.add(AIMusicTabItemData("monthly", "本月", true))
        if (tabData.isNotEmpty()) {
            val viewPager2 = requireView().findViewById<ViewPager2>(R.id.viewPagerAIMusicHotMain)
            val viewPagerAdapter =
                AIMusicHotMainViewPagerAdapter(
                    fragment = this,
                    tabData = tabData
                )
            viewPager2.adapter = viewPagerAdapter

            val tabLayout =
                requireView().findViewById<TabLayout>(R.id.tabLayoutAIMusicHotMain)

            // attach creates one tab per adapter item, so the three entries yield three tabs, with
            // the configurator filling in each tab's content.
            TabLayoutMediator(
                tabLayout,
                viewPager2,
                AIMusicHotTabConfigurator(this@AIMusicHotMainFragment, tabData)
            ).attach()

            // With the indicator set to null, the selected tab is no longer marked by an
            // underline.
            tabLayout.setSelectedTabIndicator(null)
            tabLayout.addOnTabSelectedListener(AIMusicHotTabListener(this@AIMusicHotMainFragment))
        }
    }
}
