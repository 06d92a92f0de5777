/*
 * Model option with capability flags; Gson reads snake_case keys via @SerializedName, while price
 * uses its own name as key.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Model constructor(
    @SerializedName("model_id")
    val modelId : Int = 1,

    @SerializedName("model_name")
    val modelName : String = "Calnovio 3",

    @SerializedName("model_type")
    val modelType : String = "text",

    @SerializedName("model_desc")
    val modelDesc : String = "我们最快的模型，非常合适大多数日常任务",

    val price : String = "0.5",

    @SerializedName("is_default")
    val isDefault : Boolean = false,

    @SerializedName("pic")
    val canPic : Boolean = false,

    @SerializedName("file")
    val canFile : Boolean = false,

    @SerializedName("net")
    val canConnectNetwork : Boolean = false,

    @SerializedName("think")
    val canThink : Boolean = false,

    @SerializedName("oss")
    val uploadOSS : String = "aws",

    @SerializedName("use_integral")
    val useIntegral: Boolean = false,

    @SerializedName("model_key")
    val modelKey: String = "",

    @SerializedName("is_enable")
    val isEnable: Boolean = false,
) : Parcelable {

}
