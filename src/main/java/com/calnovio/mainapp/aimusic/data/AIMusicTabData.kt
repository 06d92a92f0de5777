/*
 * Parcelable wrapper of a mutable AIMusicTabItemData list that starts empty, plus an error string
 * defaulting to empty.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicTabData(
    val music: MutableList<AIMusicTabItemData> = mutableListOf<AIMusicTabItemData>(),
    val error: String = ""
) : Parcelable
