package com.calnovio.mainapp.home.presentation.home

import com.calnovio.mainapp.home.data.HomeCommonItemData
import com.calnovio.mainapp.home.data.HomeDataNew
import com.calnovio.mainapp.home.presentation.card.HomeModelEntryClickListener

/**
 * Forwards model entry taps to handleCommonItemClick, but does nothing while isHomeActivityLocked
 * returns true.
 */
class CommonItemClickListener constructor(private val fragment: HomeFragment, data: HomeDataNew?) : HomeModelEntryClickListener {

    override fun onClick(data: HomeCommonItemData) {
        if (fragment.isHomeActivityLocked()) return
        fragment.handleCommonItemClick(data)
    }
}
