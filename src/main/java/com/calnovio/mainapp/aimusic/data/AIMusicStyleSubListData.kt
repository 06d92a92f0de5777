/*
 * Parcelable sub-category holding AIMusicStyleBtnData entries; styles is a mutable list that
 * defaults to null, not to an empty list.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicStyleSubListData(
        val category_id: Int = 0,
        val category_name: String = "",
        val styles: MutableList<AIMusicStyleBtnData>? = null
) : Parcelable
