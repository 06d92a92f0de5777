/*
 * Parcelable VIP info record; desc and danMu can be reassigned, thumb_url cannot.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserVipInfo(
    var desc: String = "",
    val thumb_url: String = "",
    var danMu: String = ""
) : Parcelable
