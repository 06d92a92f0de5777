/*
 * Request body that identifies one chat session by its session_id.
 */
package com.calnovio.mainapp.aichat.data

data class AIChatDelPostRequest(val session_id: String
) {

}
