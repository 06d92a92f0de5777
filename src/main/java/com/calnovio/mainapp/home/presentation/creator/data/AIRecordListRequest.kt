/*
 * Bundles a paging cursor and page size into one request value.
 */
package com.calnovio.mainapp.home.presentation.creator.data

data class AIRecordListRequest(
    val cursor: String,
    val limit: Int,
)
