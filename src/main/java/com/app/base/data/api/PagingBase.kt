package com.app.base.data.api

/**
 * Paging fields of a cursor-paged list payload: the cursor to send for the next page and whether
 * there is one.
 */
open class PagingBase(
    var has_next: Boolean = false,
    var next_cursor: String = ""
)
