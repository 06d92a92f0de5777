/*
 * Ignores whatever the page sends back and writes one debug log line.
 */
package com.calnovio.sysapp.web

import com.talmevo.jsbridge.ResponseCallback

class NoArgJsCallback: ResponseCallback {
    override fun onResponse(data: String?) {
        timber.log.Timber.tag("XNG_WebView_JSBridge").d("调用js无参方法")
    }
}
