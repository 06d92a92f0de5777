package com.calnovio.mainapp.websocket.data

/**
 * Body of the chat "push_session_title_change" push: the server-made title of a session.
 */
data class AIChatTitleData(
    val session_id: String = "",
    val session_title: String = ""
)
