package com.calnovio.mainapp.home.presentation.creator.data

/** Body of aimoss/chat/del_article: the ids of the articles to delete. */
data class DelArticleRequest(
    val ids: List<String>,
)
