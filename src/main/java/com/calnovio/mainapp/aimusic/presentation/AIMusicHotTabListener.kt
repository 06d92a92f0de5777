/*
 * Restyles hot page tabs when the selection changes, and hides the soft keyboard when a tab is
 * picked.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.widget.TextView
import cn.belnoro.android.l
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.calnovio.mainapp.main.R

/** Tab 选中/取消选中事件 */
class AIMusicHotTabListener(
    private val hotFragment: AIMusicHotMainFragment,
) : TabLayout.OnTabSelectedListener {

    /** 选中 */
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.apply {
            findViewById<TextView?>(R.id.tvTabMusicHome)?.setTextColor(l.b0(hotFragment, R.color.white))
            findViewById<TextView?>(R.id.tvTabMusicHome)?.setBackgroundResource(R.drawable.common_btn_bg_radius_25_main)
        }
        KeyboardUtils.hideSoftInput(hotFragment.requireActivity())
    }

    /** 取消选中 */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Only tabs whose custom view holds tvTabMusicHome change; other tabs are left as they
        // are.
        tab.customView?.apply {
            findViewById<TextView?>(R.id.tvTabMusicHome)?.setTextColor(l.b0(hotFragment,R.color.font_f19))
            // Unselected tabs keep a light grey rounded background here, while tabs that were
            // never selected show whatever the layout sets, since the configurator styles only
            // position 0.
            findViewById<TextView?>(R.id.tvTabMusicHome)?.setBackgroundResource(R.drawable.common_btn_bg_radius_25_efefef)
        }

    }

    /** 再次选择 */
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
