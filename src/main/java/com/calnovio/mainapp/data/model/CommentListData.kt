/*
 * Wraps a list of Comment values, empty when none is supplied.
 */
package com.calnovio.mainapp.data.model

data class CommentListData(
    val comments: List<Comment> = emptyList()
)
