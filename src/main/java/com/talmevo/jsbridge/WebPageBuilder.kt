/*
 * Fluent builder that starts WebViewWithJSBridgeActivity for a URL. Call setContext and setUrl,
 * then open.
 */
package com.talmevo.jsbridge

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 打开一个新的 H5 容器页面（[WebViewWithJSBridgeActivity]）
 */
class WebPageBuilder {
    private var context: Context? = null
    /**
     * Stays empty unless set; the container page only loads a non-empty URL.
     */
    private var url: String = ""

    fun setContext(context: Context): WebPageBuilder {
        this.context = context
        return this
    }

    fun setUrl(url: String): WebPageBuilder {
        this.url = url
        return this
    }

    fun open() {
        // Without setContext, open silently does nothing.
        val context = context ?: return
        val intent = Intent(context, WebViewWithJSBridgeActivity::class.java)
        intent.putExtra(WebViewWithJSBridgeActivity.KEY_URL, url)
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
