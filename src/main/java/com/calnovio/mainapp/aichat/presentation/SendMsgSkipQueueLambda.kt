/*
 * Sends the outer lambda's prompt again after turning on the fragment's skip-queue flag.
 */
package com.calnovio.mainapp.aichat.presentation

internal class SendMsgSkipQueueLambda(private val outer: SendMsgLambda) :
   () -> Unit {
  override fun invoke() {
      // The flag is set before sendPrompt, so that call already sees it as true.
      outer.fragment.skipQueueCheck = true
      outer.fragment.sendPrompt(outer.prompt, outer.configMsgTy, outer.isTextSend)
  }
}
