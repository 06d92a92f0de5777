/*
 * Request body that sets a new title for the chat session named by session_id.
 */
package com.calnovio.mainapp.aichat.data

data class AIChatModifyNamePostRequest(val session_id: String,
                       val title: String) {
}
