/*
 * Page of chat history entries whose items list starts empty, with paging fields inherited from
 * PagingBase.
 */
package com.calnovio.mainapp.aichat.data

import com.app.base.data.api.PagingBase

data class AIChatHistoryData(val items: MutableList<AIChatHistory> = mutableListOf()
) : PagingBase() {

}
