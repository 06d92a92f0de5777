/*
 * Parcelable pair of style_cn and style_en strings, each defaulting to empty.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicStyleItemData(
    val style_cn: String = "",
    val style_en: String = ""
) : Parcelable
