/*
 * Plain record of three strings, each defaulting so no-argument construction works.
 */
package com.calnovio.mainapp.data.model

data class FeatureItem(
    val name: String = "",
    val prompt: String = "",
    val thumb_url: String = ""
)
