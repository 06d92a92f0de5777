/*
 * Supplies the drawer's two pages: position 0 is chat history, position 1 is drawing history, and
 * any other position falls back to chat history. The count of 2 matches the two tabs that
 * HomeDrawerCard sets up.
 */
package com.calnovio.mainapp.home.presentation.card

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovio.mainapp.aichat.presentation.history.AIChatHistoryFragment
import com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawHistoryListFragment

class HomeDrawerViewPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2;
    }

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> AIChatHistoryFragment()
            1 -> AIDrawHistoryListFragment()
            else -> AIChatHistoryFragment()
        }
    }

}
