/*
 * Receives each incoming text message as a plain string.
 */
package com.app.base.socket.listener

interface MessageListener {
    fun onMessage(text: String)

}
