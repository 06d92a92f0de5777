/*
 * Parcelable discount offer read by Gson, holding an id, a price, two description texts and an
 * image URL.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All fields have defaults, so Gson keeps them for absent keys; image_url matches JSON by name.
 */
@Parcelize
data class Discount(
    @SerializedName("discount_id")
    val discountId: Int = 100,
    @SerializedName("discount_price")
    val discountPrice: Int = 100,
    @SerializedName("discount_desc")
    val discountDesc: String = "龙年春节限时特惠",
    @SerializedName("time_desc")
    val timeDesc: String = "2月1日-2月7日",
    val image_url: String = ""
) : Parcelable
