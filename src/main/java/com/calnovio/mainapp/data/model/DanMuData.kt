/*
 * Parcelable sender details: nick and hurl default to empty, and vip may be null.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DanMuData(
    val nick: String = "",
    val hurl: String = "",
    val vip: UserVipInfo? = null
) : Parcelable
