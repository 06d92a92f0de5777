/*
 * Parcelable holder for a home screen payload: card lists, entry types and business entries, each
 * empty by default.
 */
package com.calnovio.mainapp.home.data

import android.os.Parcelable
import com.calnovio.mainapp.data.model.BusinessEntryData
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.data.model.EntryData
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the constructor properties.
 */
@Parcelize
class HomeData(
    val apps: List<CardData> = emptyList(),
    val assistants: List<CardData> = emptyList(),
    val entry_types: List<EntryData> = emptyList(),
    // 商业化首页入口
    val new_year_entries: List<BusinessEntryData> = emptyList()
) : Parcelable
