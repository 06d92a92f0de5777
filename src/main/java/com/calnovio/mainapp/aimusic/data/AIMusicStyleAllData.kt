/*
 * Parcelable holder for a list of music style lists, empty by default.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicStyleAllData(
    val items:List<AIMusicStyleListData> = emptyList(),
):Parcelable
