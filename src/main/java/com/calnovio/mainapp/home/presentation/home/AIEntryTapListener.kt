package com.calnovio.mainapp.home.presentation.home

import com.calnovio.mainapp.home.data.HomeAIEntryItemData
import com.calnovio.mainapp.home.data.HomeDataNew
import com.calnovio.mainapp.home.presentation.card.HomeAIDrawEntryCardClickListener

/**
 * Forwards draw entry taps to handleAIEntryClick, but drops them while isHomeActivityLocked returns
 * true.
 */
class AIEntryTapListener constructor(private val fragment: HomeFragment, data: HomeDataNew?) : HomeAIDrawEntryCardClickListener {

    override fun onClick(data: HomeAIEntryItemData) {
        if (fragment.isHomeActivityLocked()) return
        fragment.handleAIEntryClick(data)
    }
}
