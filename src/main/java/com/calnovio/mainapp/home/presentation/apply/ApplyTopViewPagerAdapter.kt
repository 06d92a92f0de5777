/*
 * Supplies the two pages of ApplyFragment's top pager: position 1 is AssistantTagFragment, every
 * other position CreatorTabFragment.
 */
package com.calnovio.mainapp.home.presentation.apply

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.calnovio.mainapp.home.presentation.assistant.AssistantTagFragment
import com.calnovio.mainapp.home.presentation.creator.CreatorTabFragment

class ApplyTopViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> AssistantTagFragment()
            else -> CreatorTabFragment()
        }
    }

    override fun getItemCount(): Int {
        // Must not exceed the two titles given to TopTabTitleConfigurator, which indexes them by
        // position.
        return 2
    }
}
