/*
 * Hosts a tabbed music list screen whose tabs come from the view model's tag request rather than
 * being fixed. Once listMusicAllTag delivers its result, setupTabs stores the first two category
 * keys in AIMusicFilterKeys, builds a ViewPager2 adapter over the list, binds the TabLayout with
 * custom tab views and recolors tab labels on selection. fromData decides the starting page, and a
 * create event from AIMusicLiveBus later jumps back to the first page.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.logging.Logger
import cn.belnoro.android.l
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aimusic.AIMusicViewModel
import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import com.calnovio.mainapp.aimusic.data.AIMusicBundleData
import com.calnovio.mainapp.aimusic.data.AIMusicTabItemData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AIMusicFragment : Hilt_AIMusicFragment() {

    /**
     * Read from the fragment arguments under the key "ai_music_data"; only its isMyMusic flag is
     * used here, to choose the starting tab.
     */
    private var fromData: AIMusicBundleData by FragmentArgumentProperty("ai_music_data")

    private val viewModel by viewModels<AIMusicViewModel>()

    override fun getContentLayout(): Any? {
        return R.layout.fragment_ai_music
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        viewModel.listMusicAllTag {
            setupTabs(it.music)
        }
    }

    override fun onViewReady() {
        // Each emission from the create bus resets the pager to page 0 without animation; the
        // lookup goes through view? because the view may already be gone.
        AIMusicLiveBus.getCreateReceiver().observe(this, Observer<Boolean> {
            view?.findViewById<ViewPager2>(R.id.viewPagerAIMusic)?.setCurrentItem(0, false)
        })
    }

    fun setupTabs(tabData: List<AIMusicTabItemData>) {
        if (tabData.isEmpty()) {
            // 如果没有数据，不进行设置
            return
        }

        // Position 1 supplies mostNewKey and position 0 supplies mineKey; with fewer than two tabs
        // the index access throws before either is assigned, and the error is only logged, so the
        // tabs still get built.
        try {
            AIMusicFilterKeys.mostNewKey = tabData[1].category_key
            AIMusicFilterKeys.mineKey = tabData[0].category_key
        } catch (e: Exception) {
            Logger.log("error: $e")
        }

        val viewPager2 = requireView().findViewById<ViewPager2>(R.id.viewPagerAIMusic)
        val viewPagerAdapter =
            AIMusicListViewPagerAdapter(
                fragment = this,
                tabData = tabData
            )
        viewPager2.adapter = viewPagerAdapter

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayoutAIMusic)

        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            val customView = LayoutInflater.from(context)
                .inflate(R.layout.tab_second_custom_view_inspiration, null)
            val mTextView = customView.findViewById<TextView>(R.id.tvTab)
            mTextView.text = tabData[position].category_name
            // Tab 0 is selected while attach runs, before the listener below is added, so its
            // highlight has to be set here directly.
            if (position == 0) {
                mTextView.setTextColor(l.b0(this@AIMusicFragment, R.color.common_blue))
            }
            tab.customView = customView
        }.attach()

        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // while swiping.
        viewPager2.offscreenPageLimit = 3

        tabLayout.setSelectedTabIndicator(null)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.apply {
                    this.setTextColor(l.b0(this@AIMusicFragment, R.color.common_blue))
                }

                // Switching tabs also dismisses the soft keyboard for the whole activity.
                KeyboardUtils.hideSoftInput(requireActivity())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.apply {
                    this.setTextColor(l.b0(this@AIMusicFragment, R.color.font_f27))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        // Unless fromData.isMyMusic is true, start on the second tab; for example, with isMyMusic
        // false the pager moves to page 1, which fires onTabSelected for tab 1 and onTabUnselected
        // for tab 0, reverting tab 0's label to font_f27.
        if (!fromData.isMyMusic) {
            viewPager2.setCurrentItem(1, false)
        }
    }
}
