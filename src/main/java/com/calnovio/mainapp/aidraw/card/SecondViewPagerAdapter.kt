/*
 * Backs the inner pager with one SecondViewPagerFragment per ParamsData in tabData, so the page
 * count equals the list size.
 */
package com.calnovio.mainapp.aidraw.card

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovio.mainapp.aidraw.data.ParamsData

class SecondViewPagerAdapter(fragment: Fragment,private val tabData: List<ParamsData>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabData.size

    override fun createFragment(position: Int): Fragment {
        val paramsData = tabData[position]
        val fragment = SecondViewPagerFragment()
        fragment.arguments = Bundle().apply {
            // SecondViewPagerFragment reads this key back in onViewPrepared.
            putParcelable("SecondViewPager", paramsData)
        }
        return fragment
    }
}
