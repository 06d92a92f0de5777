package com.calnovio.mainapp.aichat.presentation.voice

import android.widget.TextView
import app.log.Logger
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.delay

/** Shows the speech speed label after the given delay, unless there is no current sequence id. */
public suspend fun AIChatSpeechFragment.showSpeed(waitingShowTime: Long) {
  delay(waitingShowTime)
  try {
    // The delay can outlast the screen, so check again afterwards. A finished activity or an empty
    // sequence id leaves the label hidden.
    if (isActivityFinished()
      || seqId.isEmpty()
    ) {
      return
    }
    val textView: TextView = requireView().findViewById(R.id.tvSpeechSpeed)
    textView.setVisible()
    val textView1: TextView = requireView().findViewById(R.id.tvSpeechSpeed)
    textView1.onDebouncedClick {
      chatSpeed()
    }
  } catch (ex: Exception) {
    // Failures such as requireView throwing after the view is gone are only logged.
    Logger.error("error: ${ex}")
  }
}
