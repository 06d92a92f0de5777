/*
 * Holds one page of chat messages plus error fields, extends PagingBase, and gives every property
 * a default.
 */
package com.calnovio.mainapp.aichat.data

import com.app.base.data.api.PagingBase

data class MessageData(
    var last_msg_id: String = "",
    var latest_seq: Int = 0,
    var items: List<Message> = ArrayList<Message>(),
    var errorCode: Int = 0,
    var errorMsg: String = "",
) :
    PagingBase()
