/*
 * Parcelable wrapper around a read-only list of hot-item groups, empty by default.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicHomeHotData(val items: List<AIMusicHomeHotItemData> = emptyList()) :
        Parcelable
