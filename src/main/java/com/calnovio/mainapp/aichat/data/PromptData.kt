/*
 * Holds a prompt string plus an error code and message.
 */
package com.calnovio.mainapp.aichat.data

import com.app.base.data.api.PagingBase

data class PromptData(
    var prompt:String = "",
    var errorCode: Int = 0,
    var errorMsg: String = ""
) : PagingBase()
