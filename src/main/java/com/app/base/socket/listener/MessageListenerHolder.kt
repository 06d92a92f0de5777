/*
 * One process-wide listener slot; setting it replaces the previous listener.
 */
package com.app.base.socket.listener

object MessageListenerHolder {
    var listener: MessageListener? = null
}
