/*
 * Generic listener for connection events: incoming messages, successful states, and failures with
 * a code.
 */
package com.app.base.socket

interface WsCallback<T> {
    fun onMessage(message:T)
    fun onSuccess(t: T)
    fun onError(code: Int, error: String)
}
