/*
 * Parcelable id, code text and integer status of one reduce code, each zero or empty by default.
 */
package com.calnovio.mainapp.subscription.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SubscribeReduceCodeDetailData(
	val id: Int = 0,
    val coupon_code: String = "",
    val status: Int = 0,
) : Parcelable
