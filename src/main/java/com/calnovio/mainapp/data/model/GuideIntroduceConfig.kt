/*
 * Pairs a visibility flag, true by default, with a list of introduction entries.
 */
package com.calnovio.mainapp.data.model

data class GuideIntroduceConfig(
    val show: Boolean = true,
    val introduces: List<GuideIntroduceData> = emptyList()
)
