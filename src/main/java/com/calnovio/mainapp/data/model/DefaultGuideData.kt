/*
 * Gson model of three guide texts; snake_case JSON keys map onto camelCase fields.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class DefaultGuideData(
    val title: String = "",
    @SerializedName("sub_title")
    val subTitle: String = "",
    @SerializedName("tpl_desc")
    val tplDesc: String = ""
)
