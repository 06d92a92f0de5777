/*
 * Parcelable section holding a visibility flag and its items; it is hidden and empty by default.
 */
package com.calnovio.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomeModelData(
    val show: Boolean = false,
    val items: List<HomeCommonItemData> = emptyList()
) : Parcelable
