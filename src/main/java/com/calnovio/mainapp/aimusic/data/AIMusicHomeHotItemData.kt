/*
 * Parcelable group whose hotItems list is mutable, an empty ArrayList by default, so items can be
 * added after construction.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicHomeHotItemData(
    val hotItems: MutableList<AIMusicItemData> = arrayListOf(),
) : Parcelable
