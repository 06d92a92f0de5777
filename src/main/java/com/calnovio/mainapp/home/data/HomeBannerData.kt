/*
 * Banner section: a show flag plus HomeCommonItemData items, hidden and empty by default.
 */
package com.calnovio.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeBannerData(
    val show: Boolean = false,
    val items: List<HomeCommonItemData> = emptyList(),
) : Parcelable
