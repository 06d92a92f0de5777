package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.MessageData

internal class LoadNetDataLambda(private val fragment: AIChatFragment) :
   (MessageData) -> Unit {
  override fun invoke(data: MessageData) {
    AIChatFragment.prependMessages(fragment, data)
    AIChatFragment.setCursorMsgId(fragment, data.next_cursor)
    // Store the next cursor first, so the repeated fetch below continues from it.
    if (data.has_next) {
      AIChatFragment.loadNetworkMessages(fragment)
    } else {
      fragment.onLoadEmpty()
      AIChatFragment.refreshSendButton(fragment)
      fragment.chatViewModel.saveMessagesToDB(AIChatFragment.getMessages(fragment))
      fragment.onLoadFinished()
      // Guard needed: reading index size - 1 on an empty list would throw.
      if (!AIChatFragment.getMessages(fragment).isEmpty()) {
        fragment.chatViewModel.setLastMsgId(AIChatFragment.getMessages(fragment)[AIChatFragment.getMessages(
                fragment).size - 1].msg_id)
      }
    }
  }
}
