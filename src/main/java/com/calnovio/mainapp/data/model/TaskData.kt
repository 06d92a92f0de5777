/*
 * Holds one task limit, which is 1 when no value is given.
 */
package com.calnovio.mainapp.data.model

data class TaskData(
    val limit: Int = 1
)
