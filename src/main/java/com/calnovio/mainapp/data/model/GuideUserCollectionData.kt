/*
 * Holds guide settings: display texts, show and skip flags, and a question list.
 */
package com.calnovio.mainapp.data.model

/**
 * Every field has a default, so it builds with no arguments.
 */
data class GuideUserCollectionData(
    val show: Boolean = true,
    val title: String = "",
    val second_title: String = "",
    val enter_text: String = "",
    val skip_text: String = "",
    val skip: Boolean = true,
    val questions: List<QuestionData> = emptyList()
)
