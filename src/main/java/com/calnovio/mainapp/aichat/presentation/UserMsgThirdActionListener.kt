/*
 * Switch-model action for the selection popup: it resets the holder's selection helper first, then
 * sends the message and position to the callback if one is set.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.Message
import com.syy.selecttext.ui.SelectTextTipPop

internal class UserMsgThirdActionListener(
    holder: UserMsgViewHolder,
    private val callback: AIChatAdapter.ChatItemListener?,
    private val message: Message,
    private val position: Int
) : SelectTextTipPop.OnSeparateItemClickListener {
    /**
     * Assigned in the init block from the constructor argument.
     */
    private val holder: UserMsgViewHolder

    init {
        this.holder = holder
    }

    override fun onClick() {
        holder.resetSelectHelper()
        callback?.onSwitchModelClick(message, position)
    }

}
