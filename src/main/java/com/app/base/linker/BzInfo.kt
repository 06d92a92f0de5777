/*
 * Holds four string fields, nested in Data as its optional biz_info.
 */
package com.app.base.linker

data class BzInfo(
    val activity_id: String,
    val gid: String,
    val name: String,
    val type: String
)
