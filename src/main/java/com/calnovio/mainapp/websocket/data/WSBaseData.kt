/*
 * Parcelable message that pairs a HeadData header with a body kept as a plain string.
 */
package com.calnovio.mainapp.websocket.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WSBaseData(
    val head: HeadData = HeadData(),
    val body: String = ""
) : Parcelable
