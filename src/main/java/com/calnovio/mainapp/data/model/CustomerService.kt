/*
 * Gson maps the JSON key corp_id onto cropId; url keeps its own name.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class CustomerService(
    @SerializedName("corp_id")
    val cropId: String = "CORP_ID_PLACEHOLDER",
    val url: String = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"
)
