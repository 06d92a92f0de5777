/*
 * Adapts the video entry card's click callback to HomeFragment, sharing handleAIEntryClick with
 * the chat, music and draw entry listeners in this package.
 */
package com.calnovio.mainapp.home.presentation.home

import com.calnovio.mainapp.home.data.HomeAIEntryItemData
import com.calnovio.mainapp.home.data.HomeDataNew
import com.calnovio.mainapp.home.presentation.card.HomeAIVideoEntryClickListener

/**
 * Video entry taps reach handleAIEntryClick only when isHomeActivityLocked returns false.
 */
class AIEntryItemTapListener constructor(private val fragment: HomeFragment, data: HomeDataNew?) : HomeAIVideoEntryClickListener {

    override fun onClick(data: HomeAIEntryItemData) {
        if (fragment.isHomeActivityLocked()) return
        fragment.handleAIEntryClick(data)
    }
}
