package com.calnovio.mainapp.home.presentation.home

import com.calnovio.mainapp.home.data.HomeCommonItemData
import com.calnovio.mainapp.home.data.HomeDataNew
import com.calnovio.mainapp.home.presentation.card.HomeModelEntryClickListener

/**
 * Forwards model entry taps to handleCommonItemClick, but does nothing while checkHomeLocked
 * returns true.
 */
class CommonItemClickListener constructor(private val fragment: HomeFragment, data: HomeDataNew?) : HomeModelEntryClickListener {

    override fun onCommonItemClick(data: HomeCommonItemData) {
        if (fragment.checkHomeLocked()) return
        fragment.handleCommonItemClick(data)
    }
}
