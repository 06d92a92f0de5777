/*
 * Supplies the two home pages: position 1 becomes an AIMusicListFragment built from that tab's
 * data, and every other position an AIMusicDiscoverFragment, so the page count follows
 * tabData.size but only index 1 is read.
 */
package com.calnovio.mainapp.aimusic.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovio.mainapp.aimusic.data.AIMusicTabItemData

class AIMusicHomeViewPagerAdapter(
    fragment: Fragment,
    private val tabData: List<AIMusicTabItemData>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return tabData.size
    }

    override fun createFragment(position: Int): Fragment {
        if (position == 1) {
            return AIMusicListFragment.newInstance(tabData[position])
        } else {
            return AIMusicDiscoverFragment()
        }
    }
}
