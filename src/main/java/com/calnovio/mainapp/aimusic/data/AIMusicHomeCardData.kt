/*
 * Parcelable card that holds a show flag and an item list; by default it is hidden and empty.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicHomeCardData(
    val show: Boolean = false,
    val items: List<AIMusicItemData> = listOf(),
) : Parcelable
