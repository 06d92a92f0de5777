/*
 * Hosts the second-level prompt pager. It reads a category list from its arguments and gives the
 * same list to the page adapter and the tab configurator, so pages and tabs line up. It also sizes
 * the pager container to a bottom sheet's state. The height is set to the collapsed size once when
 * the view is prepared. It is set again each time an Int state arrives on the live bus key
 * observed in onViewReady.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import cn.belnoro.android.l
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.BaseUtils
import com.app.base.widget.viewpager2.ViewPager2Container
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.data.DrawCategoryData
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TopViewPagerPromptFragment : BaseFragment() {

    private var promptDataList: List<DrawCategoryData> = emptyList()

    override fun onViewPrepared(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewPrepared(view, savedInstanceState)
        // A missing argument gives an empty list, which leaves no pages or tabs.
        val data = arguments?.getParcelableArrayList<DrawCategoryData>("PromptViewPagerData") ?: emptyList()
        promptDataList = data

        val viewPager = view.findViewById<ViewPager2>(R.id.viewPagerSecond)
        val adapter = SecondViewPagerPromptAdapter(
            this,
            data
        )
        viewPager.adapter = adapter

        // 1. 获取 TabLayout 实例
        val tabLayout: TabLayout = view.findViewById(R.id.tabLayoutSecond)

        // 2. 将 TabLayout 和 ViewPager2 连接在一起
        // TabLayoutMediator 负责同步滑动和 Tab 点击
        TabLayoutMediator(tabLayout, view.findViewById(R.id.viewPagerSecond), SecondTabConfigurator(this, data)).attach()
        // With no indicator, the tab custom view's text color is the only cue of which tab is
        // selected.
        tabLayout.setSelectedTabIndicator(null)
        tabLayout.addOnTabSelectedListener(SecondTabSelectedListener(this))
        // 延迟后按分类数量设置预加载页数
        lifecycleScope.launch {
            // After a short wait, the preload limit is raised to the number of categories so every
            // page can be kept alive; with 5 categories the limit becomes 5.
            delay(300)
            requireView().findViewById<ViewPager2>(R.id.viewPagerSecond).offscreenPageLimit = data.size
        }

        toggleViewPagerSecondHeight(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun getContentLayout(): Any? {
        return R.layout.fragment_top_view_pager
    }

    override fun onViewReady() {

        AIDrawLiveBus.liveData<Int>("ai_draw_prompt_select_behavior_change").observe(this, Observer {
            toggleViewPagerSecondHeight(it)
        })
    }

    // 拖动时铺满，否则按屏幕密度设置第二层 ViewPager 容器高度
    private fun toggleViewPagerSecondHeight(state: Int) {
        // Returns early when the view or the container is gone.
        lifecycleScope.launch(Dispatchers.Main) {
            view?.findViewById<ViewPager2Container>(R.id.containerViewPagerSecond) ?: return@launch
            val heightInDp = if (state == BottomSheetBehavior.STATE_DRAGGING) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                // Denser screens get a smaller argument: density 3.0 uses 220, density 2.75 falls
                // to the else branch and uses 250, and density 2.0 uses 270.
                if (BaseUtils.getDisplayMetrics().density >= 3) {
                    l.Q(220)
                } else if (BaseUtils.getDisplayMetrics().density < 2.5) {
                    l.Q(270)
                } else {
                    l.Q(250)
                }
            }
            val params = requireView().findViewById<ViewPager2Container>(R.id.containerViewPagerSecond)!!.layoutParams.apply {
                height = heightInDp
            }
            // Reassigning layoutParams is what makes the container lay out again with the new
            // height.
            requireView().findViewById<ViewPager2Container>(R.id.containerViewPagerSecond)!!.layoutParams = params
        }
    }

}
