/*
 * Request body for one page of chat history; keyword defaults to empty, while cursor and limit
 * have to be given.
 */
package com.calnovio.mainapp.aichat.data

data class AIChatHistoryPostRequest(
    val keyword: String = "",
    val cursor: String,
    val limit: Int
) {
}
