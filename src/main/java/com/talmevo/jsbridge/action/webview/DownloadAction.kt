/*
 * Hands a page's download request to the app-wide behavior object, with the host context plus the
 * type and url parsed from a DownloadBean.
 */
package com.talmevo.jsbridge.action.webview

import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.DownloadBean

class DownloadAction(jsonStr: String?, private val uiBehavior: UiBehavior) : BaseAction<DownloadBean>(jsonStr) {

    override fun parseBean(): DownloadBean = gson.fromJson(jsonStr, DownloadBean::class.java)

    override fun execute() {
        (data as DownloadBean?)?.data?.run {
            // uiBehavior is non-null in this class, so the host context is read without a safe
            // call.
            MainAppInjector.getInstance().behavior.downloadFile(uiBehavior.getHostContext(), type, url)
        }
    }
}
