package com.talmevo.jsbridge.action.webview

import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.DownloadBean

class DownloadAction(jsonStr: String?, private val uiBehavior: UiBehavior) : BaseAction(jsonStr) {

    override fun parseBean(): DownloadBean = gson.fromJson(jsonStr, DownloadBean::class.java)

    override fun execute() {
        (data as DownloadBean?)?.data?.run {
            MainAppInjector.getInstance().behavior.download(uiBehavior.context, type, url)
        }
    }
}
