package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.aichat.data.MessageData
import kotlinx.coroutines.delay

// Saves the message to the database after a short delay.
class AIChatFragmentUpdateServerDataLambda2(private val contentMsg: Message, private val thisApplyInlined: AIChatAdapter, private val fragment: AIChatFragment, private val data: MessageData)  {

     /**
      * Cancelling the coroutine during the delay skips the save, because delay is cancellable.
      */
     suspend fun run()  {
         delay(100)
         fragment.chatViewModel.saveMessageToDB(contentMsg)
    }
}
