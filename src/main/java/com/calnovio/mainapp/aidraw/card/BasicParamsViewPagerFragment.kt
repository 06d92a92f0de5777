/*
 * Shows the basic parameter tabs, taking the list straight from the BasicParamsViewPagerData
 * argument with no filtering, and a missing argument yields an empty list.
 */
package com.calnovio.mainapp.aidraw.card

import android.os.Bundle
import android.view.View

class BasicParamsViewPagerFragment : TopViewPagerFragment() {


    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        this.paramsList = arguments?.getParcelableArrayList("BasicParamsViewPagerData") ?: emptyList()
        setupTabs(paramsList)
    }
}
