/*
 * A Parcelable holding a target page number and three strings, defaulting to 0 and empty strings.
 */
package com.app.base.common

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SchemeArgument(
    val toPage: Int = 0,
    val sourceUrl: String = "",
    val hurl: String = "",
    val prompt: String = ""
) : Parcelable
