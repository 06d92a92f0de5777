package com.calnovio.mainapp.websocket.data

/**
 * Body of the draw "push_session_tile_change" push: the server-made title of a draw session.
 */
data class AIDrawTitleData(
    val session_id: String = "",
    val session_title: String = ""
)
