package com.app.base.data.api

/**
 * Paging fields of a page-numbered list payload: the number of this page (1 is the first) and
 * whether a next page exists.
 */
open class NewPagingBase(
    var page_no: Int = 0,
    var has_next: Boolean = false
)
