/*
 * Callback through which a clicked entry's EntryData reaches its handler.
 */
package com.calnovio.mainapp.home.presentation.card

import com.calnovio.mainapp.data.model.EntryData

interface EntryClickListener {
    fun onEntryClick(data: EntryData)
}
