/*
 * Paging request for works: cursor, limit, a DrawQuery and a keyword defaulting to empty.
 */
package com.calnovio.mainapp.aidraw.data

data class AIDrawWorksPostRequest(
    val keyword: String = "",
    val cursor: String,
    val limit: Int,
    val query: DrawQuery
)
