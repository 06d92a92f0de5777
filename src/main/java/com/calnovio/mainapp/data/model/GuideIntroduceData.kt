/*
 * Holds one introduction entry's title texts, question, answer, image URLs and draw_progress
 * strings; selection, URLs and progress stay mutable after construction.
 */
package com.calnovio.mainapp.data.model

data class GuideIntroduceData(
    val title: String = "",
    val second_title: String = "",
    val answer: String = "",
    val question: String = "",
    var isSelected: Boolean = false,
    var img_urls: List<String> = emptyList(),
    var draw_progress: List<String> = emptyList()
)
