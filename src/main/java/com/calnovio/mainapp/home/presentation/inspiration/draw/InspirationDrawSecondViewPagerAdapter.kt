/*
 * Feeds ViewPager2 one InspirationDrawListFragment per entry in tabData, so page count and order
 * follow the list passed in.
 */
package com.calnovio.mainapp.home.presentation.inspiration.draw

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabItemData

class InspirationDrawSecondViewPagerAdapter(
    fragment: Fragment,
    private val tabData: List<InspirationTabItemData>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabData.size

    override fun createFragment(position: Int): Fragment {
        // The entry is passed as a Parcelable under the key InspirationDrawListFragment reads, so
        // the two key strings must stay identical.
        val bundleData = tabData[position]
        return InspirationDrawListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "InspirationDrawListData",
                    bundleData
                )
            }
        }
    }
}
