/*
 * Waits one second inside a coroutine, then sends the stored text with default settings.
 */
package com.calnovio.mainapp.aichat.presentation

import kotlinx.coroutines.delay

internal class ResendMsgAction(private val fragment: AIChatFragment, private val msg: String) {
  suspend fun run() {
    delay(1000)
    fragment.sendMessageWithDefaults(this.msg)
  }
}
