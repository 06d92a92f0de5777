/*
 * Selects the tab at the index given at construction; the index is not checked here, and
 * requireView throws when the fragment has no view.
 */
package com.calnovio.mainapp.home.presentation

import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.tablayout.SlidingTabLayout

class SelectTabRunnable(
    private val fragment: BaseTagFragment,
    private val index: Int
) : Runnable {

    override fun run() {
        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems).setCurrentTab(index)
    }
}
