/*
 * Receives the string result of one handled web command; the result may be null.
 */
package com.calnovio.sysapp.web

/**
 * [WebCommandHandler] 处理完一条网页命令后的结果
 */
interface WebCommandCallback {
    fun onResult(result: String?)
}
