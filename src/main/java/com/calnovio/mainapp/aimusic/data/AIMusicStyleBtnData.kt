/*
 * Parcelable record of an Int id and the cn and en strings, each defaulting.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicStyleBtnData(
    val id: Int = 0,
    val cn: String = "",
    val en: String = ""
) : Parcelable
