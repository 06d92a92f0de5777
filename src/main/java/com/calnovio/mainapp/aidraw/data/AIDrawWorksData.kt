/*
 * A page of drawing works, with paging fields inherited from PagingBase.
 */
package com.calnovio.mainapp.aidraw.data

import com.app.base.data.api.PagingBase

data class AIDrawWorksData(
    val items: List<AIDrawWorks> = ArrayList(),
) : PagingBase()
