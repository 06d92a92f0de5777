/*
 * Parcelable holder for a single added flag, which defaults to false.
 */
package com.calnovio.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddCompanyWxData(
    val added: Boolean = false,
):Parcelable
