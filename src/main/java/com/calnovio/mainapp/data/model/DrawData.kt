/*
 * Carries limits, tip texts, nested guide and mj records and flags; every field has a default, so
 * no argument is required.
 */
package com.calnovio.mainapp.data.model

data class DrawData(
    val input_tip: String = "",
    val empty_tip: String = "",
    val max_img_size: Int = 0,
    val max_img_long_slide: Int = 0,
    val guide: DefaultGuideData = DefaultGuideData(),
    val mj: MJData = MJData(),
    val wait_tip: List<String> = listOf(),
    val sync_square: Boolean = false,
    val waiting_show_time: Int = 0,
)
