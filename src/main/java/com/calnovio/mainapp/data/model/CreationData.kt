/*
 * Parcelable pair of an Int ty, which defaults to 1000, and an optional CreatorConfig.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreationData(
    val ty : Int = 1000,
    val data : CreatorConfig? = null
): Parcelable
