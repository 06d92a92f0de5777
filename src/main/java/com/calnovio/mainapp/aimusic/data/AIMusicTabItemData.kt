/*
 * Parcelable category tab holding a key, display name and boolean flag, each defaulted.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicTabItemData(
    val category_key: String = "",
    val category_name: String = "",
    val is_new_api: Boolean = false,
) : Parcelable
