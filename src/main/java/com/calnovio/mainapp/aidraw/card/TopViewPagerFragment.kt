package com.calnovio.mainapp.aidraw.card

import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.belnoro.android.l
import com.android.base.app.fragment.BaseFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.aidraw.data.ParamsData
import com.calnovio.mainapp.main.R

/**
 * Shows a ViewPager2 with one SecondViewPagerAdapter page per ParamsData entry, linked to a
 * TabLayout that uses custom title views. setupTabs must run after the view exists, because
 * requireView throws otherwise. Every page is kept offscreen so that pages are not rebuilt. The
 * selected tab is marked by text colour instead of an indicator, and any tab change hides the soft
 * keyboard.
 */
open class TopViewPagerFragment : BaseFragment() {
    override fun provideLayout(): Any? = getLayoutId()
    override fun getLayoutId(): Any? = R.layout.fragment_top_view_pager

    /**
     * Public list that callers can set; setupTabs works on the list passed to it instead.
     */
    var paramsList: List<ParamsData> = listOf()

    /**
     * 初始化TabLayout和ViewPager2
     */
    fun setupTabs(paramData: List<ParamsData>) {
        // 初始化ViewPager2
        requireView().findViewById<ViewPager2>(R.id.viewPagerSecond).let { viewPager ->
            viewPager.adapter = SecondViewPagerAdapter(this, paramData)
        }

        // 设置ViewPager2的页面限制
        requireView().findViewById<ViewPager2>(R.id.viewPagerSecond).let { viewPager ->
            viewPager.offscreenPageLimit = paramData.size
        }

        // 关联TabLayout和ViewPager2
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayoutSecond)
        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPagerSecond)

        // The mediator runs this block for each tab when attached. Tab 0 is coloured here because
        // it is already selected before the listener below is added, so onTabSelected does not run
        // for it.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val tabView = LayoutInflater.from(context).inflate(R.layout.tab_second_custom_view, null)
            val tabTitle = tabView.findViewById<TextView>(R.id.tvTab)
            // Each tab title comes from param_name at the same index as its page.
            tabTitle.text = paramData[position].param_name
            if (position == 0) {
                tabTitle.setTextColor(l.b0(this@TopViewPagerFragment, R.color.common_blue))
            }
            tab.customView = tabView
        }.attach()

        // 取消滑动下划线，改为文字颜色
        tabLayout.setSelectedTabIndicator(null)
        // 设置TAB选中监听器
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selected tabs turn common_blue and unselected tabs turn font_f22, which replaces the
            // removed indicator.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabTitle = tab.customView?.findViewById<TextView>(R.id.tvTab)
                tabTitle?.setTextColor(l.b0(this@TopViewPagerFragment, R.color.common_blue))
                // Runs on every tab change, so a keyboard opened on one page does not stay open on
                // the next.
                KeyboardUtils.hideSoftInput(requireActivity())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabTitle = tab.customView?.findViewById<TextView>(R.id.tvTab)
                tabTitle?.setTextColor(l.b0(this@TopViewPagerFragment, R.color.font_f22))
            }

            // Reselecting a tab changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
