/*
 * Restyles a tab's custom tvTab label as the selection changes. A selected tab gets 20f text,
 * common_blue and bold level 2, and an unselected tab gets 15f text, font_f17 and level 0.
 */
package com.calnovio.mainapp.home.presentation.learning

import android.widget.TextView
import com.android.base.utils.android.views.setBoldStyle
import com.google.android.material.tabs.TabLayout
import com.calnovio.mainapp.main.R

class TabStyleListener internal constructor() : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // A tab with no custom view, or with no tvTab inside it, is skipped without error.
            tab.customView?.let { view ->
                val tvTab = view.findViewById<TextView>(R.id.tvTab)
                tvTab?.apply {
                    textSize = 20f
                    setTextColor(cn.belnoro.android.l.a0(this, R.color.common_blue))
                    setBoldStyle(2)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView?.let { view ->
                val tvTab = view.findViewById<TextView>(R.id.tvTab)
                tvTab?.apply {
                    // These values reverse the selected style, so a tab moving away from selection
                    // returns to the plain look.
                    textSize = 15f
                    setTextColor(cn.belnoro.android.l.a0(this, R.color.font_f17))
                    setBoldStyle(0)
                }
            }
        }

        /**
         * Reselecting a tab keeps its current selected style, so nothing is done here.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
