/*
 * Parcelable settings nested in AgentData. All fields are mutable and default to empty strings,
 * action true and no warning.
 */
package com.calnovio.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AgentLingliData (
    var url: String = "",
    var action: Boolean = true,
    var key: String = "",
    var contentType: String = "",
    var isWarn:Boolean = false
) : Parcelable
