/*
 * Pairs an Int hour_limit with a tip string and, unlike the other models, is not Parcelable.
 */
package com.calnovio.mainapp.data.model

data class Hot(
    val hour_limit: Int = 0,
    val tip: String = ""
)
