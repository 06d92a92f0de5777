/*
 * Holds the update-check response read by Gson, with empty or false defaults, and reads the login
 * type list to tell which login methods apply.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * 检测更新响应体
 *
 */
data class UpgradeData(
    @SerializedName("update_log")
    val updateLog: String = "",
    @SerializedName("d_url")
    val downloadUrl: String = "",
    @SerializedName("force_update")
    val forceUpgrade: Boolean = false,
    @SerializedName("is_update")
    val isUpgrade: Boolean = false,
    val version: String = "",
    @SerializedName("min_version")
    val minVersion: String = "",
    @SerializedName("l_switch")
    val switch: Boolean = false,
    @SerializedName("hidden_home_draw")
    val hiddenHomeDraw: Boolean = false,
    @SerializedName("login_type")
    var loginType: ArrayList<Int> = arrayListOf(),
) {
    /**
     * True only for exactly one entry equal to 1; [1, 2] gives false.
     */
    fun isWxLogin(): Boolean {
        return loginType.size == 1 && loginType[0] == 1
    }

    /**
     * Same single-entry rule, with the value 2.
     */
    fun isAccountLogin(): Boolean {
        return loginType.size == 1 && loginType[0] == 2
    }

    /**
     * Needs both 1 and 2, so [2, 1] gives true and [1, 1] false.
     */
    fun isWxAndAccountLogin(): Boolean {
        return loginType.let { it.size >= 2 && it.contains(2) && it.contains(1) }
    }
}
