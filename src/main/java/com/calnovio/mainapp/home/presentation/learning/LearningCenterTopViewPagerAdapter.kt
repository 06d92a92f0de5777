/*
 * Supplies ViewPager2 pages for the learning center's top tabs. The page count is fixed at
 * construction, and each page is chosen from its position and the tab count.
 */
package com.calnovio.mainapp.home.presentation.learning

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovio.mainapp.home.presentation.learning.community.LearningCenterCommunityFragment
import com.calnovio.mainapp.home.presentation.learning.list.chat.LearningCenterChatFragment
import com.calnovio.mainapp.home.presentation.learning.list.draw.LearningCenterDrawSDFragment

/**
 * 学习中心顶部ViewPager2适配器
 * 根据Tab数量返回当前Tab对应的页面
 */
class LearningCenterTopViewPagerAdapter(
    fragment: Fragment,
    private val tabCount: Int
) : FragmentStateAdapter(fragment) {

    /**
     * For example, a tabCount of 1 gives the community page at position 0, and a tabCount of 3
     * gives draw at 0, chat at 1 and community at 2.
     */
    override fun createFragment(position: Int): Fragment = if (tabCount == 1) {
        LearningCenterCommunityFragment()
    } else {
        when (position) {
            1 -> LearningCenterChatFragment()
            2 -> LearningCenterCommunityFragment()
            else -> LearningCenterDrawSDFragment()
        }
    }

    override fun getItemCount(): Int = tabCount
}
