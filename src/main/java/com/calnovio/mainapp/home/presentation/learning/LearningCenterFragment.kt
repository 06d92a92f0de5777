/*
 * Builds the learning center screen: a top tab bar linked to a ViewPager2, whose page count and
 * tab titles both come from one title list chosen by a flag in stable storage. onViewPrepared sets
 * the pager adapter before TabLayoutMediator is attached, because attach() needs the pager to
 * already have an adapter. onResume reapplies the transparent status bar each time the screen
 * comes back.
 */
package com.calnovio.mainapp.home.presentation.learning

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.setVisibleOrInvisible
import com.app.base.AppContext
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 学习中心，包含 AI绘画课程 和 AI对话课程
 */
@AndroidEntryPoint
class LearningCenterFragment : Hilt_LearningCenterFragment() {

    override fun getContentLayout(): Any = R.layout.fragment_learning_center

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val padding = requireView().findViewById<ConstraintLayout>(R.id.rootLearningCenter)
        applyStatusBarPadding(padding)

        val storage = AppContext.accessor.getStorageManager().stableStorage()
        // When the stored flag is true, only the community tab is offered. A missing key reads as
        // false, which gives all three tabs.
        val isLoadingAccount = storage.getBoolean("show_account_login", false)

        val tabArr = if (isLoadingAccount) {
            listOf(
                "AI交流社群"
            )
        } else {
            listOf(
                "AI绘画课程",
                "AI对话课程",
                "AI交流社群"
            )
        }
        // With a single title the tab bar is hidden; with two or more it is shown.
        val isMuchTab = tabArr.size > 1

        requireView().findViewById<TabLayout>(R.id.tabLayoutTop).setVisibleOrInvisible(isMuchTab)

        requireView().findViewById<ViewPager2>(R.id.viewPagerTop).apply {
            // The page count is taken from the title list, so pages and tabs match one to one by
            // index.
            adapter = LearningCenterTopViewPagerAdapter(this@LearningCenterFragment, tabArr.size)
        }

        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayoutTop),
            requireView().findViewById<ViewPager2>(R.id.viewPagerTop),
            LearningTabConfigurator(this@LearningCenterFragment, tabArr)
        ).attach()

        requireView().findViewById<TabLayout>(R.id.tabLayoutTop).addOnTabSelectedListener(TabStyleListener())

        // Removes the default selection indicator; the look of the selected tab is left to the
        // listener added just above.
        requireView().findViewById<TabLayout>(R.id.tabLayoutTop).setSelectedTabIndicator(null)
    }

    override fun onResume() {
        super.onResume()
        // 设置状态栏颜色为透明
        StatusBarUtils.NavigationBarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.transparent))
        // true is passed for light mode on top of the transparent bar set just above.
        StatusBarUtils.NavigationBarUtils.setStatusBarLightMode(requireActivity(), true)
    }

}
