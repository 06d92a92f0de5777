/*
 * Parcelable pair of an integer ty and a title, defaulting to 0 and empty.
 */
package com.calnovio.mainapp.aimusic.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicCardData(
    val ty: Int = 0,
    val title: String = ""
) : Parcelable
