/*
 * Shows DrawAllPromptData as a tab strip linked to a ViewPager2 of prompt pages, then hides a
 * loading overlay. setFragment must be called before onBind, because the pager adapter and the
 * delayed coroutine both depend on the host fragment.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.android.base.utils.android.views.setGone
import com.app.base.card.BaseCard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aidraw.data.DrawAllPromptData
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AIDrawPromptCard@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseCard(context, attrs, 0) {
    /**
     * Host fragment; while it is null, onBind returns without touching any views.
     */
    private var fragment: Fragment? = null
    private var pagerAdapter: TopViewPagerPromptAdapter? = null

    init {
        inflate(context, R.layout.card_prompt, this)
    }

    override fun onBind(dataValue: Any) {
        super.onBind(dataValue)
        if (dataValue is DrawAllPromptData) {
            val f = fragment ?: return
            // The adapter is built on the first bind only, so later binds reuse the items from the
            // first bound data.
            if (pagerAdapter == null) {
                pagerAdapter = TopViewPagerPromptAdapter(f, dataValue.items)
            }
            val pagerTop = findViewById<ViewPager2>(R.id.viewPagerTop)
            pagerTop.adapter = pagerAdapter
            val tabLayoutTop = findViewById<TabLayout>(R.id.tabLayoutTop)
            // A new mediator is attached on every bind, and CategoryTabConfigurator receives both
            // this card and the bound data.
            TabLayoutMediator(
                tabLayoutTop,
                findViewById(R.id.viewPagerTop),
                CategoryTabConfigurator(this, dataValue)
            ).attach()
            tabLayoutTop.setSelectedTabIndicator(null)
            // Defer keeping all pages alive and hiding the loading overlay until the pager has settled
            f.lifecycleScope.launch {
                delay(300)
                // For example, 6 items give a limit of 6, which covers every page on either side
                // of the current one.
                pagerTop.offscreenPageLimit = dataValue.items.size
                delay(50)
                findViewById<FrameLayout>(R.id.loadingPrompt).setGone()
            }
        }
    }

    /**
     * Returns this so that callers can chain it.
     */
    fun setFragment(fm: Fragment): AIDrawPromptCard {
        this.fragment = fm
        return this
    }
}
