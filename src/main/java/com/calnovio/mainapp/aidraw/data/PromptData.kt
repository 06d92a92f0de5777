/*
 * Carries a prompt string plus an error code and message, all defaulted, as a PagingBase subclass.
 */
package com.calnovio.mainapp.aidraw.data

import com.app.base.data.api.PagingBase

data class PromptData(
    var prompt: String = "",
    /**
     * 错误码
     */
    var errorCode : Int = 0,
    /**
     * 错误信息
     */
    var errorMsg : String = ""
) : PagingBase()
