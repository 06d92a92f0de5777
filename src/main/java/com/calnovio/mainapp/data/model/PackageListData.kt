/*
 * Wraps a list of package offers, empty when none is supplied.
 */
package com.calnovio.mainapp.data.model

data class PackageListData(
    val packageInfo: List<PackageInfo> = listOf()
)
