/*
 * Pairs a search stream state string with mutable content text.
 */
package com.calnovio.mainapp.aichat.data

data class SearchState (
    val state : String = "",
    var content : String = ""
)
