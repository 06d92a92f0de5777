/*
 * Declares a single onClick callback that receives a HomeCommonItemData entry.
 */
package com.calnovio.mainapp.home.presentation.card

import com.calnovio.mainapp.home.data.HomeCommonItemData

interface HomeModelEntryClickListener {
    fun onClick(entry: HomeCommonItemData)
}
