/*
 * Two string lists, create and assistant, each empty by default.
 */
package com.calnovio.mainapp.data.model

data class SearchBtnData(
    val create: List<String> = emptyList(),
    val assistant: List<String> = emptyList()
)
