/*
 * Selectable option with nested questions; only question_key and isSelected can change after
 * construction.
 */
package com.calnovio.mainapp.data.model

data class OptionsData(
    val key: String = "",
    val name: String = "",
    val icon: String = "",
    val questions: List<QuestionData> = listOf(),
    var question_key: String = "",
    var isSelected:Boolean = false
)
