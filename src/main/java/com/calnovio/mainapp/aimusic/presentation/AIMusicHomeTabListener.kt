/*
 * Restyles the home page tabs when the selection changes, using the same selected look that the
 * configurator puts on the first tab at build time.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.widget.TextView
import cn.belnoro.android.l
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.calnovio.mainapp.main.R

/** Tab 选中/取消选中事件 */
class AIMusicHomeTabListener(
    private val homeFragment: AIMusicHomeFragment,
) : TabLayout.OnTabSelectedListener {

    /** 选中 */
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The ?. chain does nothing for tabs without a custom view or without tvTabMusicHome, so
        // only tabs built by AIMusicHomeTabConfigurator change.
        tab.customView?.apply {
            findViewById<TextView?>(R.id.tvTabMusicHome)?.setTextColor(l.b0(homeFragment, R.color.white))
            findViewById<TextView?>(R.id.tvTabMusicHome)?.setBackgroundResource(R.drawable.common_btn_bg_radius_25_main)
        }
        KeyboardUtils.hideSoftInput(homeFragment.requireActivity())
    }

    /** 取消选中 */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.apply {
            findViewById<TextView?>(R.id.tvTabMusicHome)?.setTextColor(l.b0(homeFragment,R.color.font_f19))
            // The background is cleared rather than set to a grey shape, unlike the hot page's
            // listener.
            findViewById<TextView?>(R.id.tvTabMusicHome)?.background = null
        }
    }

    /** 再次选择 */
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
