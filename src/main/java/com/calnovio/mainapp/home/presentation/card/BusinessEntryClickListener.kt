/*
 * Declares a single onClick callback that receives a BusinessEntryData entry.
 */
package com.calnovio.mainapp.home.presentation.card

import com.calnovio.mainapp.data.model.BusinessEntryData

interface BusinessEntryClickListener {
    fun onClick(entry: BusinessEntryData)
}
