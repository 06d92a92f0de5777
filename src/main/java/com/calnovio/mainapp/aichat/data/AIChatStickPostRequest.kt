/*
 * Request body for pinning a chat session; stick defaults to true.
 */
package com.calnovio.mainapp.aichat.data

data class AIChatStickPostRequest(
    val session_id: String,
    val stick: Boolean = true
)
