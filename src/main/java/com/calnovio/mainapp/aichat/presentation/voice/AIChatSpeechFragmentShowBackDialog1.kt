package com.calnovio.mainapp.aichat.presentation.voice

import com.app.base.widget.dialog.MessageDialogBuilder

/** Configures the dialog asking whether to hang up the current call. */
internal class AIChatSpeechFragmentShowBackDialog1(
    private val fragment: AIChatSpeechFragment,
) : Function1<MessageDialogBuilder, Unit> {
  override fun invoke(it: MessageDialogBuilder) {
    it.setButtonText("")
    it.message = "要挂断当前通话吗?"
    it.setPositiveText("确定")
    // Only the positive button's listener hangs up the call.
    it.positiveListener = { fragment.onInterrupt() }
  }
}
