/*
 * Adapts the music entry card's click callback to HomeFragment, dropping taps while the home
 * activity is locked and otherwise passing them to handleAIEntryClick.
 */
package com.calnovio.mainapp.home.presentation.home

import com.calnovio.mainapp.home.data.HomeAIEntryItemData
import com.calnovio.mainapp.home.data.HomeDataNew
import com.calnovio.mainapp.home.presentation.card.HomeAIMusicEntryCardClickListener

class AIEntryItemClickListener constructor(private val fragment: HomeFragment, data: HomeDataNew?) : HomeAIMusicEntryCardClickListener {

    override fun onClick(data: HomeAIEntryItemData) {
        if (fragment.isHomeActivityLocked()) return
        fragment.handleAIEntryClick(data)
    }
}
