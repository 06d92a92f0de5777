/*
 * Feeds a ViewPager2 with one page per tab: the page count is the size of tabData, and each page
 * is a new AIMusicListFragment built from the tab at its position.
 */
package com.calnovio.mainapp.aimusic.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovio.mainapp.aimusic.data.AIMusicTabItemData

class AIMusicListViewPagerAdapter(fragment: Fragment, private val tabData: List<AIMusicTabItemData>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabData.size

    override fun createFragment(position: Int): Fragment {
        return AIMusicListFragment.newInstance(tabData[position])
    }
}
