package com.calnovio.mainapp.home.presentation.home

import com.calnovio.mainapp.home.data.HomeAIEntryItemData
import com.calnovio.mainapp.home.presentation.card.HomeAIChatEntryCardClickListener

/**
 * Drops AI chat entry taps while isHomeActivityLocked returns true; otherwise HomeFragment handles
 * them.
 */
class AIEntryClickListener constructor(private val fragment: HomeFragment) : HomeAIChatEntryCardClickListener {

    override fun onClick(data: HomeAIEntryItemData) {
        if (fragment.isHomeActivityLocked()) return
        fragment.handleAIEntryClick(data)
    }
}
