/*
 * Backs a ViewPager2 with one InspirationChatListFragment per tab entry, so the page count follows
 * the size of tabData. Each page gets its tab entry as a Parcelable argument under the key
 * InspirationChatListData.
 */
package com.calnovio.mainapp.home.presentation.inspiration.chat

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabItemData

class InspirationChatSecondViewPagerAdapter(
    fragment: Fragment,
    private val tabData: List<InspirationTabItemData>
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return tabData.size
    }

    /**
     * position must lie within tabData, or the lookup throws IndexOutOfBoundsException; each call
     * builds a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        val data = tabData[position]
        val fragment = InspirationChatListFragment()
        val bundle = Bundle().apply {
            putParcelable("InspirationChatListData", data)
        }
        fragment.arguments = bundle
        return fragment
    }
}
