/*
 * Parcelable retail-user flags that Gson fills from snake_case JSON keys through SerializedName.
 */
package com.app.base.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Level defaults to 1 rather than 0, unlike the other fields.
 */
@Parcelize
data class RetailUser(
        @SerializedName("is_talent") val isTalent: Boolean = false,
        @SerializedName("retail_level") val level: Int = 1,
        @SerializedName("retail_white_list") val retailWhiteList: Boolean = false
) : Parcelable
