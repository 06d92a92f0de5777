/*
 * Parcelable subscription snapshot read from snake_case JSON, whose per-model remaining quotas are
 * looked up by model id.
 */
package com.app.base.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * desc is the only var and has no SerializedName, so Gson reads it from a key named desc as is.
 */
@Parcelize
data class Subscriptions(
        @SerializedName("subscription_status") val subscriptionStatus: Int = 0,
        @SerializedName("vip_type") val vipType: Int = 0,
        @SerializedName("active_plans") val activePlans: Int = 0,
        @SerializedName("expired_time") val expiredTime: Long = 0,
        @SerializedName("models_remain") val modelsRemain: List<ModelRemain> = emptyList(),
        var desc: String = "",
        @SerializedName("has_vaservice") val hasVaservice: Boolean = false
) : Parcelable {

    /**
     * The first match wins, or null if none matches; isUnlimitedPlan repeats this search, so an
     * absent model id gives false.
     */
    fun getRemainByModelId(modelId: Int) =  modelsRemain.find { it.modelId == modelId }

    // A remain count of -1 marks an unlimited plan
    fun isUnlimitedPlan(modelId: Int): Boolean = modelsRemain.find { it.modelId == modelId }?.remainCount == -1

}
