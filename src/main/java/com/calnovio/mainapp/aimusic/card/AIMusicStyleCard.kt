/*
 * Shows music styles as tabs over a pager for an AIMusicStyleAllData. Once a Fragment is supplied
 * through setFragment, onBind builds the pager adapter and links the tabs through
 * TabLayoutMediator with AIMusicStyleTabStrategy. It then uses the fragment's lifecycle scope to
 * widen the offscreen page limit and hide the loading view.
 */
package com.calnovio.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.setGone
import com.app.base.card.BaseCard
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aimusic.data.AIMusicStyleAllData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.card_music_style.view.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AIMusicStyleCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseCard(context, attrs) {

    init {
        inflate(context, R.layout.card_music_style, this)
    }

    /**
     * Must be set before onBind; while it is null, binding does nothing beyond super.onBind.
     */
    internal var fragment: Fragment? = null
    private var pagerAdapter: TopViewPagerMusicStyleAdapter? = null

    override fun onBind(data: Any) {
        super.onBind(data)
        if (data !is AIMusicStyleAllData) return
        fragment?.let { fg ->
            if (pagerAdapter == null) {
                pagerAdapter = TopViewPagerMusicStyleAdapter(
                    fg,
                    data.items
                )
            }
            viewPagerMusicStyleTop.adapter = pagerAdapter!!
            // 设置 TabLayoutMediator 来连接 TabLayout 和 ViewPager2
            TabLayoutMediator(
                tabLayoutMusicStyleTop,
                viewPagerMusicStyleTop,
                AIMusicStyleTabStrategy(this, data)
            )
                .attach()
            // Passing null removes the selected-tab indicator drawable.
            tabLayoutMusicStyleTop.setSelectedTabIndicator(null)
            // The coroutine is cancelled if the fragment's lifecycle ends before the delays
            // finish.
            fg.lifecycleScope.launch {
                delay(300L)
                // Keeps every style page alive offscreen: five items keep all five pages created.
                viewPagerMusicStyleTop.offscreenPageLimit = data.items.size
                delay(50L)
                loadingMusicStyle.setGone()
            }
        }
    }

    fun setFragment(fm: Fragment) = apply { fragment = fm }
}
