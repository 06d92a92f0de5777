/*
 * Groups image and link URLs; each defaults to an empty string when not given.
 */
package com.calnovio.mainapp.data.model

data class LearningData(
    val dialog_unlock_bg: String = "",
    val dialog_unlock_bg_new: String = "",
    val home_bottom_btn_url: String = "",
    val home_bottom_btn_url2: String = "",
    val red_package_url: String = "",
)
