/*
 * Parcelable one-time payment details; all fields default to zero or empty.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayOnceInfo(
    val pay_count: Int = 0,
    val model_price: Int = 0,
    val model_id: Int = 0,
    val pay_texts: String = ""
):Parcelable
