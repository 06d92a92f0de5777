/*
 * A RecommendEntry variant that carries a single reward label, which has a fixed default text.
 */
package com.calnovio.mainapp.data.model

data class TalentEntry(
    val reward: String = "最高30%奖励"
) : RecommendEntry()
