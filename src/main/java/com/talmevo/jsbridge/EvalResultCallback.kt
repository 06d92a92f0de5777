/*
 * Forwards each JavaScript evaluation result, cast to String, to the activity's jsInteractHandler,
 * which parses and dispatches the bridge messages inside it.
 */
package com.talmevo.jsbridge

import android.webkit.ValueCallback

/**
 * 得到 H5 交互协议的返回值
 */
internal class EvalResultCallback<T> : ValueCallback<Any?> {
    private val activity: WebViewWithJSBridgeActivity

    constructor(activity: WebViewWithJSBridgeActivity) {
        this.activity = activity
    }

    override fun onReceiveValue(value: Any?) {
        activity.jsInteractHandler.handleH5Event(value as String)
    }
}
