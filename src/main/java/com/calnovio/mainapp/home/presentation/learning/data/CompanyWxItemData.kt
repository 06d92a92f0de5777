/*
 * Parcelable wrapper around one url string that is empty by default.
 */
package com.calnovio.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompanyWxItemData(
    val url: String = "",
) : Parcelable
