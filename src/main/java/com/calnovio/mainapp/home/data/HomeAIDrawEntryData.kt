/*
 * Parcelable draw entry config holding a visibility flag and entry items, hidden and empty by
 * default.
 */
package com.calnovio.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomeAIDrawEntryData(
    val show: Boolean = false,
    val items: List<HomeAIEntryItemData> = listOf()
) : Parcelable
