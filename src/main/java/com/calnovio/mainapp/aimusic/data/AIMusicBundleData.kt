/*
 * Parcelable flags isMyMusic and isAutoShowCreate plus an autoType string, defaulting to false and
 * empty, so it can travel in a Bundle.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicBundleData(
    var isMyMusic: Boolean = false,
    var isAutoShowCreate: Boolean = false,
    val autoType: String = ""
) : Parcelable
