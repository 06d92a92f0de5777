/*
 * Maps each tab position one to one to an AIMusicListFragment built from the entry at that
 * position, so the page count always equals tabData.size.
 */
package com.calnovio.mainapp.aimusic.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovio.mainapp.aimusic.data.AIMusicTabItemData

class AIMusicHotMainViewPagerAdapter(
    fragment: Fragment,
    private val tabData: List<AIMusicTabItemData>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return tabData.size
    }

    override fun createFragment(position: Int): Fragment {
        return AIMusicListFragment.newInstance(tabData[position])
    }
}
