/*
 * Builds a tab strip over a view pager for subscription plan levels, and draws each tab from a
 * custom view whose text is blue when selected and gray otherwise. Setup runs only when planLevels
 * has entries. The starting tab is the first level marked selected, or index 0. The pager gets a
 * DataPagerAdapter made from tabTitles and fragments, and the TabLayout is bound to it before the
 * custom views are attached. A selection listener then keeps the text colours and each custom
 * view's isSelected flag in step as the user switches tabs.
 */
package com.calnovio.mainapp.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.base.app.fragment.BaseFragment
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.calnovio.mainapp.data.model.PlanLevel
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.tablayout.DataPagerAdapter
import kotlinx.android.synthetic.main.fragment_package_type.*

class PackageTypeFragment : BaseFragment() {
    private var planLevels: List<PlanLevel> = emptyList()
    override fun getContentLayout(): Any = R.layout.fragment_package_type
    // Matched with tabTitles by index: tab i hosts fragments[i] and shows tabTitles[i].
    private val fragments = arrayListOf<Fragment>()
    private val tabTitles = arrayListOf<String>()
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        if (planLevels.isNotEmpty()) {
            // Example: levels with isSelected false, true, true give 1; if none is selected,
            // indexOfFirst returns -1 and the start falls back to 0.
            val default = planLevels.indexOfFirst { it.isSelected }.takeIf { it >= 0 }
                ?: DEFAULT_INDEX
            for (item in planLevels) {
            }

            // ViewPager and TabLayout setup
            priceViewpager.adapter =
                DataPagerAdapter(childFragmentManager, tabTitles, fragments)


            val tabLayout = tabNames
            // Binding rebuilds the tabs from the pager adapter, so the initial select and the
            // custom views must come after this call.
            tabLayout.setupWithViewPager(priceViewpager)

            // Select the tab of the selected plan level
            tabLayout.getTabAt(default)?.select()

            // Make sure ViewPager has a page limit
            priceViewpager.offscreenPageLimit =
                fragments.size

            // Apply custom views to tabs
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabNames.getTabAt(i)
                if (tab != null) {
                    // Only the starting tab is blue at first; every other tab is gray.
                    val isSelected = i == default
                    val tabCustomView =
                        LayoutInflater.from(context).inflate(R.layout.tab_custom_view, null)
                    val tabTextView = tabCustomView.findViewById<TextView>(R.id.tabText)

                    tabTextView.text = tabTitles[i]
                    tabTextView.setTextColor(tabCustomView.resources.getColor(R.color.common_blue))

                    // Apply text color based on selection state
                    tabTextView.setTextColor(
                        if (isSelected) ColorUtils.getColor(R.color.common_blue)
                        else ColorUtils.getColor(R.color.font_f6)
                    )

                    // Set the custom tab view to the tab
                    tab.customView = tabCustomView
                }
            }

            // Added after the initial select call, so that call reaches no listener here; the
            // starting colours come from the loop above.
            tabNames
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        val tabView = tab.customView ?: return // 如果 customView 为空，则直接返回

                        // Views already marked selected are skipped, so reselecting the current
                        // tab does no extra work.
                        if (!tabView.isSelected) { // 只更新当前未选中的 Tab
                            tabView.isSelected = true

                            // 获取当前选中的 Tab 的 TextView 并设置为深色
                            tabView.findViewById<TextView>(R.id.tabText)
                                ?.setTextColor(ColorUtils.getColor(R.color.common_blue))

                            // 取消所有其它 Tab 的选择状态
                            unselectOtherTabs(tabView)
                        }
                    }

                    // Only the colour is reset here; the isSelected flag is cleared by
                    // unselectOtherTabs.
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        // 为未选中的 Tab 设置为浅色
                        tab.customView?.findViewById<TextView>(R.id.tabText)
                            ?.setTextColor(ColorUtils.getColor(R.color.font_f6))
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                        onTabSelected(tab) // 当用户重新选择同一个 Tab 时调用 onTabSelected
                    }

                    // 取消所有未选中的 Tab 的选择状态
                    private fun unselectOtherTabs(selectedTabView: View) {
                        // Looks the TabLayout up from the root view on each pass. The given view
                        // stays selected, every other custom view is cleared, and tabs without a
                        // custom view are skipped.
                        for (i in 0 until requireView().findViewById<TabLayout>(R.id.tabNames).tabCount) {
                            val tabView =
                                requireView().findViewById<TabLayout>(R.id.tabNames).getTabAt(i)?.customView
                            tabView?.isSelected = tabView == selectedTabView
                        }
                    }
                })
        }
    }
}
