/*
 * Holds one string field whose default allows construction with no arguments.
 */
package com.calnovio.mainapp.data.model

data class EmptyRequest(
    val none: String = ""
)
