package com.calnovio.mainapp.aichat.presentation

/**
 * The prompt held back by the queue-full dialog in sendPrompt; both dialog answers
 * (SendMsgSwitchLambda, SendMsgSkipQueueLambda) resend it with the same arguments.
 */
internal class SendMsgLambda(
    val fragment: AIChatFragment,
    val prompt: String,
    val configMsgTy: Int,
    val isTextSend: Boolean
)
