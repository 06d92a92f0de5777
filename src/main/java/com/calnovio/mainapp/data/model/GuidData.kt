/*
 * Holds one flag, show_login, which is false unless set.
 */
package com.calnovio.mainapp.data.model

data class GuidData(
    val show_login: Boolean = false
)
