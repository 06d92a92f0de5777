/*
 * Parcelable per-model remaining count read by Gson from snake_case JSON keys, where only
 * remainCount can be changed after construction.
 */
package com.app.base.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelRemain(
    @SerializedName("model_name")
    val modelName: String = "",
    @SerializedName("model_id")
    val modelId: Int = 0,
    @SerializedName("remain_count")
    var remainCount: Int = 0
) : Parcelable
