/*
 * Voice-play action for the selection popup: it resets the holder's selection helper first, then
 * sends the message and position to the callback if one is set.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.Message
import com.syy.selecttext.ui.SelectTextTipPop

internal class UserMsgSecondActionListener(
    private val holder: UserMsgViewHolder,
    private val callback: AIChatAdapter.ChatItemListener?,
    private val message: Message,
    private val position: Int
) : SelectTextTipPop.OnSeparateItemClickListener {
    override fun onClick() {
        holder.resetSelectHelper()
        callback?.onVoicePlayClick(message, position)
    }

}
