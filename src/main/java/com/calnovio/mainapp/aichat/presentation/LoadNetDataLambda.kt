/*
 * Handles one page of messages and keeps paging. Each page is prepended and its cursor stored.
 * Another load follows while has_next is true. On the last page, loading is finalized and the
 * messages are saved.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.MessageData

internal class LoadNetDataLambda(private val fragment: AIChatFragment) :
   (MessageData) -> Unit {
  override fun invoke(data: MessageData) {
    fragment.prependMessages(data)
    // The cursor is stored before the next load request is made.
    fragment.setCursorMsgId(data.next_cursor)
    if (data.has_next) {
      fragment.loadNetworkMessages()
    } else {
      fragment.onLoadEmpty()
      fragment.refreshSendButton()
      fragment.chatViewModel.saveMessagesToDB(fragment.messages)
      fragment.onLoadFinished()
      // The guard keeps an empty list from reading index -1.
      if (!fragment.messages.isEmpty()) {
        fragment.chatViewModel.lastMsgId = (fragment.messages[fragment.messages.size - 1].msg_id)
      }
    }
  }
}
