/*
 * A Parcelable entry made of strings, an Int card_ty and an optional nested CardData, with a
 * default for every field.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BusinessEntryData(
    val type: String = "",
    val img_url: String = "",
    val text: String = "",
    val card_title: String = "",
    val card_ty: Int = 0,
    val draw_desc: String = "",
    val draw_example_type: String = "",
    val card: CardData?=null
): Parcelable
