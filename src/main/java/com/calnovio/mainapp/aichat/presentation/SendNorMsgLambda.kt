package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.MessageData

internal class SendNorMsgLambda(private val fragment: AIChatFragment) :
   (MessageData) -> Unit {
  override fun invoke(data: MessageData) {
    // Counters and balance are refreshed before the reply is reset and the data sent.
    fragment.chatViewModel.updateTxtCount(fragment.modelId2)
    AIChatFragment.refreshBalance(fragment)
    AIChatFragment.resetReply(fragment)
    AIChatFragment.sendMessage(fragment, data)
  }
}
