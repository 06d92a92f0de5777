/*
 * Parcelable message header holding a version, service, interface type and sequence id, each with
 * a default so it can be built with no arguments.
 */
package com.calnovio.mainapp.websocket.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HeadData(
    val version: Int = 0,
    val service: String = "",
    val interface_type: String = "",
    val seq_id: String = ""
) : Parcelable
