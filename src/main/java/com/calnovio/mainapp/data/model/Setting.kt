/*
 * Holds settings read from JSON through Gson: each @SerializedName maps a snake_case key onto a
 * camelCase property.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys missing from the JSON then keep the defaults shown here.
 */
data class Setting(
    @SerializedName("recommend_text")
    val recommendText: String = "个性化推荐",
    @SerializedName("teacher_url")
    val teacherUrl: String = "",
    @SerializedName("teacher_url_user_center")
    val teacherUrlUserCenter: String = "",
    @SerializedName("teacher_url_viptip_dialog")
    val teacherUrlVipTipDialog: String = "",
    @SerializedName("teacher_url_vipservice_dialog")
    val teacherUrlVipServiceDialog: String = "",
    @SerializedName("get_life_vip")
    val getLifeVip: Boolean = false,
    @SerializedName("lingli_new_switch")
    val lingliNewSwitch: Boolean = false,
    @SerializedName("user_center_teacher_url_content_img")
    val userCenterTeacherUrlContentImg: String = "",
    @SerializedName("vip_exclusive_service")
    val vipExclusiveService: String = ""

)
