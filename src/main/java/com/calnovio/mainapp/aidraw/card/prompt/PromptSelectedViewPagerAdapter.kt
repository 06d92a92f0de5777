/*
 * Pager adapter with exactly one page; it creates a new PromptSelectedViewPagerFragment whenever
 * ViewPager2 asks for that page.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PromptSelectedViewPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The position is ignored because there is only one page.
     */
    override fun createFragment(position: Int): Fragment {
        return PromptSelectedViewPagerFragment()
    }
}
