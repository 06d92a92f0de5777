/*
 * Parcelable holder of three nullable strings that default to empty, so readers must handle null.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppView(
    val home_title: String? = "",
    val creation_bg: String? = "",
    val personal_bg: String? = ""
) : Parcelable
