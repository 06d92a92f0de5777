package com.calnovio.mainapp.aidraw.card.prompt

import android.widget.TextView
import cn.belnoro.android.l
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.calnovio.mainapp.main.R

/**
 * Colours the prompt category tabs made by SecondTabConfigurator: the selected tab's text turns
 * blue, the others go back to the normal colour. The soft keyboard is closed on every switch.
 */
internal class SecondTabSelectedListener(
    private val fragment: TopViewPagerPromptFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)
            ?.setTextColor(l.b0(fragment, R.color.common_blue))
        fragment.activity?.let { KeyboardUtils.hideSoftInput(it) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)
            ?.setTextColor(l.b0(fragment, R.color.font_f22))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
