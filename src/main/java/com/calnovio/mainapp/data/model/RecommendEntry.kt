/*
 * Holds a title and subtitle, both with fixed defaults; open, so subclassable.
 */
package com.calnovio.mainapp.data.model

open class RecommendEntry(
    val title: String = "推荐使用Molica",
    val subtitle: String = "最高10%奖励"
)
