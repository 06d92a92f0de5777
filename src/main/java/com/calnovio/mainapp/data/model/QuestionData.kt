/*
 * A question with a key, two titles and its options, all empty by default.
 */
package com.calnovio.mainapp.data.model

data class QuestionData(
    val question_key: String = "",
    val title: String = "",
    val second_title: String = "",
    val options: List<OptionsData> = emptyList()
)
