/*
 * Holds page URL, prompt texts, image URL and optional BzInfo, defaulting empty.
 */
package com.app.base.linker

data class Data(
    val page_url: String = "",
    val prompt: String = "",
    var nagtive_prompt: String = "",
    val image_url: String = "",
    val biz_info: BzInfo? = null
)
