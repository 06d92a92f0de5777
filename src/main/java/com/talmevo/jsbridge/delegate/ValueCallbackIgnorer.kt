/*
 * A function object that accepts any ValueCallback and ignores it, for use as a default handler.
 */
package com.talmevo.jsbridge.delegate

import android.webkit.ValueCallback

/**
 * 默认的空回调，忽略传入的 ValueCallback。
 */
object ValueCallbackIgnorer : (ValueCallback<*>) -> Unit {
    override fun invoke(callback: ValueCallback<*>) {
        // no-op
    }
}
