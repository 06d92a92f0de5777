/*
 * Parcelable category holding AIMusicStyleSubListData entries; sub_categorys defaults to empty but
 * is nullable, so callers must handle both cases.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicStyleListData(
        val category_id: Int = 0,
        val category_name: String = "",
        val sub_categorys: List<AIMusicStyleSubListData>? = emptyList()
) : Parcelable
