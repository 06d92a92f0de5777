/*
 * Runs after a normal message is accepted. It updates the model's text count and the balance,
 * clears the reply state, then passes the data to sendMessage.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.MessageData

internal class SendNorMsgLambda(private val fragment: AIChatFragment) :
   (MessageData) -> Unit {
  override fun invoke(data: MessageData) {
    fragment.chatViewModel.updateTxtCount(fragment.modelId)
    fragment.refreshBalance()
    fragment.resetReply()
    fragment.sendMessage(data)
  }
}
