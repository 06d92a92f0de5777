/*
 * Read-only parcelable row whose label defaults to empty, so callers must supply only row_key and
 * value.
 */
package com.calnovio.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemsData constructor(
    val row_key: Int,
    val label: String = "",
    val value: String
) : Parcelable {
    override fun toString(): String {
        return "ItemsData(row_key=$row_key, label=$label, value=$value)"
    }
}
