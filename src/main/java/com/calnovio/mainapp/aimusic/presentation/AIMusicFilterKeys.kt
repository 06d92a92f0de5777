package com.calnovio.mainapp.aimusic.presentation

/**
 * Filter keys of the music lists; any code can reassign them (AIMusicFragment sets them from the
 * server's tabs).
 */
object AIMusicFilterKeys {
    var mostNewKey: String = "most_new"
    var mineKey: String = "mine"

    /** The list preloaded before the music area opens: the newest songs. */
    fun defaultTag(): String = mostNewKey
}
