/*
 * Holds three Int image references defaulting to 0, a subtitle and a mutable selection flag.
 */
package com.calnovio.mainapp.data.model

data class GuideSimpleData(
    val bgImg: Int = 0,
    val titleImg: Int = 0,
    val subTitle: String = "",
    val contentImg: Int = 0,
    var isSelected: Boolean = false
)
