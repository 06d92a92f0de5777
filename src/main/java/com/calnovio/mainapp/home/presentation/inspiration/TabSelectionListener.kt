/*
 * Restyles the tab text whenever the selection changes. The selected tab gets
 * InspirationTabConfigurator's highlight (20sp, common_blue, bold style 2), and the tab losing
 * selection goes back to 15sp with font_f17. On each selection the listener also records on the
 * fragment whether the draw tab is showing and hides the soft keyboard.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import android.widget.TextView
import cn.belnoro.android.l
import com.blankj.utilcode.util.KeyboardUtils
import com.android.base.utils.android.views.setBoldStyle
import com.google.android.material.tabs.TabLayout
import com.calnovio.mainapp.main.R

class TabSelectionListener(private val inspirationFragment: InspirationFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // If the tab has no custom view, or that view has no tvTab, the tab is left unstyled.
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.run {
            textSize = 15f
            setTextColor(l.a0(this, R.color.font_f17))
            setBoldStyle(0)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.run {
            textSize = 20f
            setTextColor(l.a0(this, R.color.common_blue))
            setBoldStyle(2)
        }
        val tabSelected = tab.position
        // Position 1 is treated as the draw tab, so any other position sets isDrawTab to false.
        inspirationFragment.isDrawTab = tabSelected == 1
        // requireActivity throws if the fragment is not attached when a tab is selected.
        KeyboardUtils.hideSoftInput(inspirationFragment.requireActivity())
    }
}
