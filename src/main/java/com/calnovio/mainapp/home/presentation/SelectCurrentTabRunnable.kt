/*
 * Selects the tab whose title equals the fragment's default title.
 */
package com.calnovio.mainapp.home.presentation

import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.tablayout.SlidingTabLayout

class SelectCurrentTabRunnable(
    private val fragment: BaseTagFragment
) : Runnable {

    override fun run() {
        // indexOf gives the first matching title, or -1 when the default title is absent; that
        // value goes to setCurrentTab as is.
        val targetIndex = BaseTagFragment.getTitles(fragment).indexOf(BaseTagFragment.getDefaultTitle(fragment))
        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems).setCurrentTab(targetIndex)
    }
}
