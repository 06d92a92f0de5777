/*
 * When a stream is cancelled, clears the pending reply and restores input.
 */
package com.calnovio.mainapp.aichat.presentation

internal class StreamCancelAction(private val outer: SendStreamCallBack) {
  suspend fun run() {
    outer.fragment.resetReply()
    outer.fragment.restoreInput()
  }
}
