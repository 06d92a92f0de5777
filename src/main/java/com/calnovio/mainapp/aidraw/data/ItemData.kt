/*
 * Parcelable tree node whose items list nests further ItemData instances. Every field has a
 * default, and items is null unless set.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemData(
    val id: Int = 0,
    val item_name: String = "",
    val items_title: String = "",
    val item_type: Int = 0,
    val items: MutableList<ItemData>? = null,
    var default: Boolean = false,
) : Parcelable
