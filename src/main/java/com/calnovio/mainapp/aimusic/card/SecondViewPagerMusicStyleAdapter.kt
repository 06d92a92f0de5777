/*
 * Feeds a ViewPager2 with one SecondViewPagerMusicStyleFragment per sub-list entry and passes that
 * entry as a Parcelable argument.
 */
package com.calnovio.mainapp.aimusic.card

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovio.mainapp.aimusic.data.AIMusicStyleSubListData

class SecondViewPagerMusicStyleAdapter(
    fragment: Fragment,
    private val tabData: List<AIMusicStyleSubListData>
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabData.size

    override fun createFragment(position: Int): Fragment {
        val data = tabData[position]
        val fm = SecondViewPagerMusicStyleFragment()
        val bundle = Bundle()
        // This key must match the one SecondViewPagerMusicStyleFragment reads back.
        bundle.putParcelable("SecondViewPagerMusicStyle", data)
        fm.arguments = bundle
        return fm
    }
}
