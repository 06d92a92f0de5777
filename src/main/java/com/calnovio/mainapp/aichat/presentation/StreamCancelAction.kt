package com.calnovio.mainapp.aichat.presentation

internal class StreamCancelAction(private val outer: SendStreamMsgCallback) {
  suspend fun run() {
    // Same cleanup as the error path, but with no login check.
    AIChatFragment.resetReply(outer.fragment)
    AIChatFragment.restoreInput(outer.fragment)
  }
}
