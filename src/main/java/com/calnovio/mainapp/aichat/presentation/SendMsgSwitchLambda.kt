/*
 * Turns on the fast-chat switch and saves that choice as "fast_chat" in stable storage. It then
 * sends the outer prompt again with its original settings.
 */
package com.calnovio.mainapp.aichat.presentation

import android.widget.Switch
import com.app.base.AppContext
import com.calnovio.mainapp.main.R

internal class SendMsgSwitchLambda(private val outer: SendMsgLambda) :
   () -> Unit {
  override fun invoke() {
      // requireView throws IllegalStateException if the fragment has no view at this point.
      val s = outer.fragment.requireView().findViewById<Switch>(R.id.switcherChatInputTopFast)
      s.isChecked = true
      AppContext.accessor.getStorageManager().stableStorage()
          .putBoolean("fast_chat", true)
      outer.fragment.sendPrompt(outer.prompt, outer.configMsgTy, outer.isTextSend)
  }
}
