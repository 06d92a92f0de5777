/*
 * Declares a single onClick callback that receives a HomeAIEntryItemData item.
 */
package com.calnovio.mainapp.home.presentation.card

import com.calnovio.mainapp.home.data.HomeAIEntryItemData

interface HomeAIDrawEntryCardClickListener {
    fun onClick(item:HomeAIEntryItemData)
}
