/*
 * Carries a single show flag, which defaults to true.
 */
package com.calnovio.mainapp.data.model

data class RetailConfig(
    val show: Boolean = true
)
