/*
 * Parcelable argument for openAgent, holding a numeric source type, an optional string payload and
 * lingli settings.
 */
package com.calnovio.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AgentData(
    val fromType: Int = 0,
    val fromData: String = "",
    var lingliData: AgentLingliData = AgentLingliData()
) : Parcelable
