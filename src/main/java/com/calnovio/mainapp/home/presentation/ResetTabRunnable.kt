/*
 * Selects the first tab, index 0, of the fragment's tabItems strip; requireView throws when the
 * fragment has no view.
 */
package com.calnovio.mainapp.home.presentation

import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.tablayout.SlidingTabLayout

class ResetTabRunnable(
    private val fragment: BaseTagFragment
) : Runnable {

    override fun run() {
        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems).setCurrentTab(0)
    }
}
