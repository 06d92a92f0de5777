package com.calnovio.sysapp.web

import com.talmevo.jsbridge.ResponseCallback

class NoArgJsCallback: ResponseCallback {
    override fun onResponse(data: String?) {
        f.a.a.g("XNG_WebView_JSBridge").a("调用js无参方法")
    }
}
