/*
 * Plain value holder; every field defaults to false or empty.
 */
package com.calnovio.mainapp.data.model

data class ADData(
    val switch: Boolean = false,
    val app: String = "",
    val open: String = ""
)
