/*
 * Music entry section: a show flag plus entry items, hidden and empty by default.
 */
package com.calnovio.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeAIMusicEntryData(
    val show: Boolean = false,
    val items: List<HomeAIEntryItemData> = emptyList(),
) : Parcelable
