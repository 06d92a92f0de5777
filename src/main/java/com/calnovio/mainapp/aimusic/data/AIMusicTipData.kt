/*
 * Parcelable wrapper around a list of tip strings, empty by default.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicTipData(
    val content: List<String> = listOf(),
) : Parcelable
