/*
 * Package offer; every field defaults to empty or zero, hot to null.
 */
package com.calnovio.mainapp.data.model

data class PackageInfo(
    val title: String = "",
    val price: String = "",
    val market_price: String = "",
    val desc: String = "",
    val ty: Int = 0,
    val hot: Hot? = null
)
