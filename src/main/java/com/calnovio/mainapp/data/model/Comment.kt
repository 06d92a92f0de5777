/*
 * Holds one comment's text and its user data, both defaulted for no-argument construction.
 */
package com.calnovio.mainapp.data.model

data class Comment(
    val content: String = "",
    val user: DanMuData = DanMuData()
)
