/*
 * Three link strings, all defaulting to empty, referenced optionally by Instruction.
 */
package com.calnovio.mainapp.data.model

data class LinkInfo(
    val link: String = "",
    val link_text: String = "",
    val link_hot: String = ""
)
