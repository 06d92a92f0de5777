/*
 * Toggles voice recording. When the network check passes and no answer is in progress, it starts
 * recording or, if already recording, stops the voice card's input and refreshes the input views.
 */
package com.calnovio.mainapp.aichat.presentation

import android.view.View
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aichat.presentation.card.AIChatVoiceCard
import com.calnovio.mainapp.main.R

class AIChatFragmentVoiceClick(
    private val fragment: AIChatFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (AppContext.appContext.checkNetwork(true)) {
            // While an answer is in progress, a tap only shows a toast and changes no voice state.
            if (fragment.isAnswering()) {
                ToastUtil.show("有对话正在进行中...")
                return
            }
            // Any pending prompt is cleared before either starting or stopping.
            fragment.pendingPrompt = ""
            if (!fragment.isRecordingVoice) {
                fragment.startVoiceRecord(false)
            } else {
                // The voice state is refreshed before the card is told to stop input.
                fragment.refreshVoiceState()
                //结束语音输入
                fragment.view?.findViewById<AIChatVoiceCard>(R.id.cardVoice)?.stopVoiceInput(true)
                fragment.updateInputViews()
            }
        }
    }
}
