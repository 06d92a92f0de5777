/*
 * Holds five nullable strings, each empty by default; @Parcelize generates Parcelable code so
 * instances can travel in an Intent or Bundle.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class StartPage(
    val logo: String? ="",
    val guide: String? = "",
    val welcome_1: String? = "",
    val welcome_2: String? = "",
    val slogan: String? = ""
) : Parcelable
