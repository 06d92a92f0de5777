/*
 * Builds a fixed two-tab home screen: the tab list is created locally, paged by
 * AIMusicHomeViewPagerAdapter, and labelled and styled through AIMusicHomeTabConfigurator and
 * AIMusicHomeTabListener. Position 0 holds the discover page and position 1 the list for key
 * "mine". A create event from AIMusicLiveBus switches the pager to position 1.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aimusic.AIMusicViewModel
import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import com.calnovio.mainapp.aimusic.data.AIMusicBundleData
import com.calnovio.mainapp.aimusic.data.AIMusicTabItemData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AIMusicHomeFragment : Hilt_AIMusicHomeFragment() {

    private var fromData: AIMusicBundleData by FragmentArgumentProperty("ai_music_data")

    private val viewModel by viewModels<AIMusicViewModel>()

    /**
     * Filled in onViewPrepared; order matters because the adapter maps position 1 to the list
     * page.
     */
    private val tabData: MutableList<AIMusicTabItemData> = mutableListOf()

    override fun getContentLayout(): Any? {
        return R.layout.fragment_ai_music_home
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        tabData.add(AIMusicTabItemData(category_name = "发现"))
        // The "mine" entry must stay at index 1, the only position where the adapter builds a list
        // fragment from its data.
        tabData.add(AIMusicTabItemData("mine", "曲库"))
        if (tabData.isNotEmpty()) {
            val viewPager2 = requireView().findViewById<ViewPager2>(R.id.viewPagerAIMusicHome)
            val viewPagerAdapter =
                AIMusicHomeViewPagerAdapter(
                    fragment = this,
                    tabData = tabData
                )
            viewPager2.adapter = viewPagerAdapter

            val tabLayout =
                requireView().findViewById<TabLayout>(R.id.tabLayoutAIMusicNew)

            TabLayoutMediator(
                tabLayout,
                viewPager2,
                AIMusicHomeTabConfigurator(this@AIMusicHomeFragment, tabData)
            ).attach()

            // With the indicator set to null, the selected tab is no longer marked by an
            // underline.
            tabLayout.setSelectedTabIndicator(null)
            tabLayout.addOnTabSelectedListener(AIMusicHomeTabListener(this@AIMusicHomeFragment))
        }
    }

    override fun onViewReady() {
        // Each create event jumps straight to position 1, the list page, without animation;
        // null-safe because the view may already be gone.
        AIMusicLiveBus.getCreateReceiver().observe(this, Observer<Boolean> {
            view?.findViewById<ViewPager2>(R.id.viewPagerAIMusicHome)?.setCurrentItem(1, false)
        })
    }
}
