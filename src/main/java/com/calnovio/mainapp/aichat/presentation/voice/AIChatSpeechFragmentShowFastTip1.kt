/*
 * Sets both callbacks of a fast-mode tip dialog builder: confirming checks the fast voice switch,
 * cancelling sets fastTipShown, and each then calls chatSpeech.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.widget.Switch
import com.calnovio.mainapp.home.presentation.dialog.QueueFullDialogBuilder
import com.calnovio.mainapp.main.R

/** Configures the fast-mode tip dialog; both choices go on with the recognized content. */
internal class AIChatSpeechFragmentShowFastTip1(
    private val fragment: AIChatSpeechFragment,
    private val content: String,
) : Function1<QueueFullDialogBuilder, Unit> {
  override fun invoke(it: QueueFullDialogBuilder) {
    // The switch is looked up only when confirm runs, and requireView throws if the fragment's
    // view no longer exists at that moment.
    it.onConfirm = {
      val switcherVoiceFast: Switch = fragment.requireView().findViewById(R.id.switcherVoiceFast)
      switcherVoiceFast.setChecked(true)
      fragment.chatSpeech(content)
    }
    it.onCancel = {
      fragment.fastTipShown = true
      fragment.chatSpeech(content)
    }
  }
}
