package com.calnovio.mainapp.home.presentation.creator.data

/**
 * One cursor page of articles: pass next_cursor to ask for the next page while has_next is true.
 */
data class ArticleListData(
    val items: List<ArticleData> = arrayListOf(),
    val next_cursor: String = "",
    val has_next: Boolean = false,
)
