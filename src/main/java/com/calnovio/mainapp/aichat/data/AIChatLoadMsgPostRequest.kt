/*
 * Request body for one page of a session's messages, positioned by cursor and sized by limit.
 */
package com.calnovio.mainapp.aichat.data

data class AIChatLoadMsgPostRequest(val session_id: String,
                               val cursor: String,
                               val limit: Int,
) {
}
