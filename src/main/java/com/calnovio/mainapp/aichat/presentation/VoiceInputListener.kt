/*
 * Handles speech-recognition callbacks for the chat fragment and restores the text input
 * afterward. Non-empty results are kept in pendingPrompt. On finish, the left container and the
 * input field are shown, and the field is filled with that prompt and given the keyboard. A failed
 * recording restores the field without text. Both of these paths first reset the voice state if
 * recording is still active. End of speech starts a delayed check that warns the user when nothing
 * was recognized.
 */
package com.calnovio.mainapp.aichat.presentation

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.aichat.presentation.card.VoiceCardListener
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceInputListener(private val fragment: AIChatFragment) :
    VoiceCardListener {

    override fun onResult(result: String, finish: Boolean) {
        // Empty results leave the earlier prompt in place, so an empty final callback still shows
        // the last text heard.
        if (result.isNotEmpty()) {
            fragment.pendingPrompt = result
        }
        if (finish) {
            val containerLeft = fragment.view?.findViewById<ConstraintLayout>(R.id.containerLeft)!!
            containerLeft.setVisible()
            if (fragment.isRecordingVoice) {
                fragment.refreshVoiceState()
            }

            fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setVisible()
            fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setText(fragment.pendingPrompt)
            fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setFocusable(true)
            fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setSelectAllOnFocus(true)
            fragment.view?.findViewById<TextView>(R.id.tvInputDefault)?.setGone()
            fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.let { KeyboardUtils.showSoftInput(it) }
        }
    }

    override fun onRecordFailed() {
        if (fragment.isRecordingVoice) {
            fragment.refreshVoiceState()
        }

        fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setVisible()
        fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setFocusable(true)
        fragment.view?.findViewById<TextView>(R.id.tvInputDefault)?.setGone()
        KeyboardUtils.showSoftInput(fragment.requireActivity())
    }

    override fun onEndOfSpeech() {
        fragment.lifecycleScope.launch {
            // Waits 500 ms, so a result that arrives shortly after end of speech still counts.
            delay(500)
            if (fragment.pendingPrompt.isEmpty()) {
                ToastUtil.show("抱歉，我没听清楚，请重新使用语音输入。")
            }
        }
    }
}
