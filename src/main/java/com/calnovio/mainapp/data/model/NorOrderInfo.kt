/*
 * Carries one nullable order id, parcelable for passing between Android components.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NorOrderInfo(
    @SerializedName("order_id")
    var order_id: String? = null
): Parcelable
