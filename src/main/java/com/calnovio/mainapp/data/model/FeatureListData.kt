/*
 * Wraps a list of FeatureItem that defaults to empty and is never null.
 */
package com.calnovio.mainapp.data.model

data class FeatureListData(
    val items: List<FeatureItem> = listOf()
)
