/*
 * Advances the tabItems strip's current tab by one, calls BaseTagFragment.addTab with 常用, common
 * and 1, then refreshes the strip; requireView throws when the fragment has no view.
 */
package com.calnovio.mainapp.home.presentation

import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.tablayout.SlidingTabLayout

class AddCommonTabRunnable(
    private val fragment: BaseTagFragment
) : Runnable {

    override fun run() {
        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)
            .setCurrentTab(fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems).getCurrentTab() + 1)

        BaseTagFragment.addTab(fragment, "常用", "common", 1)
        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems).notifyDataSetChanged()
    }
}
