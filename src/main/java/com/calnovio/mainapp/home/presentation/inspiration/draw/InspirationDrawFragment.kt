/*
 * Shows a second-level tab strip over a ViewPager2 for inspiration draws, built from the tab list
 * passed to newInstance. newInstance stores the list in the arguments bundle. onViewPrepared reads
 * the list back, keeps only its first tab, and gives that one-item list to both the pager adapter
 * and the tab configurator so tabs and pages stay in step.
 */
package com.calnovio.mainapp.home.presentation.inspiration.draw

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspirationDrawFragment : Hilt_InspirationDrawFragment() {

    override fun provideLayout(): Any {
        return R.layout.fragment_inspriation_draw
    }

    private var tabData: List<InspirationTabItemData> = listOf()

    companion object {
        @JvmStatic
        fun newInstance(data: List<InspirationTabItemData>): InspirationDrawFragment {
            return InspirationDrawFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        "InspirationDrawData",
                        ArrayList(data)
                    )
                }
            }
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // The key must match the one newInstance writes; missing arguments give an empty list.
        tabData = arguments?.getParcelableArrayList("InspirationDrawData") ?: listOf()
        // get(0) throws on an empty list, so newInstance needs at least one tab.
        val tabList = listOf(tabData.get(0)) // 只显示第一个

        requireView().findViewById<ViewPager2>(R.id.viewPagerSecond).adapter =
            InspirationDrawSecondViewPagerAdapter(this, tabList)

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayoutSecond)

        // Must run after the pager adapter is set, since TabLayoutMediator requires the ViewPager2
        // adapter when it attaches.
        TabLayoutMediator(
            tabLayout,
            requireView().findViewById<ViewPager2>(R.id.viewPagerSecond),
            InspirationDrawTabConfigurator(this, tabList)
        ).attach()

        tabLayout.setSelectedTabIndicator(null)

        tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
    }
}
