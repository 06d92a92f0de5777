package com.calnovio.mainapp.websocket.data

/**
 * Body of the config "text_model_change" push; change tells that the text model list changed and
 * the common config must be loaded again.
 */
data class ConfigModelChangeData(
    val change: Boolean = false
)
