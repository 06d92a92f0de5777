/*
 * Splits tab entries into dialog and draw groups with an error text, and every field defaults to
 * empty.
 */
package com.calnovio.mainapp.home.presentation.inspiration.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InspirationTabData(
    val dialog: List<InspirationTabItemData> = ArrayList(),
    val draw: List<InspirationTabItemData> = ArrayList(),
    val error: String = ""
) : Parcelable
