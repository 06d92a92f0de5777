/*
 * Asks the app-wide behavior object to open a URL outside the WebView, using the type and url from
 * an ExternalBrowserBean and the host page's context.
 */
package com.talmevo.jsbridge.action.webview

import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.ExternalBrowserBean

class ExternalBrowserAction(jsonStr: String?, private val uiBehavior: UiBehavior) : BaseAction<ExternalBrowserBean>(jsonStr) {

    override fun parseBean(): ExternalBrowserBean =
        gson.fromJson(jsonStr, ExternalBrowserBean::class.java)

    override fun execute() {
        (data as ExternalBrowserBean?)?.data?.run {
            // Runs only when both the bean and its data block are present.
            MainAppInjector.getInstance().behavior.openExternalBrowser(uiBehavior.getHostContext(), type, url)
        }
    }
}
