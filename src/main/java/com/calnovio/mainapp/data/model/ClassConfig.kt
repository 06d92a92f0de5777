/*
 * Holds a class name, an overview image and an outline list, which may be null.
 */
package com.calnovio.mainapp.data.model

data class ClassConfig(
    val name: String="",
    val overviewImg: String = "",
    val outline: List<String>? = emptyList()
)
