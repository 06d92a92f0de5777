/*
 * Pairs a type string with an optional Data payload, both defaulting empty.
 */
package com.app.base.linker

data class ExtraInfo(
    val type: String = "",
    val data: Data? = null
)
