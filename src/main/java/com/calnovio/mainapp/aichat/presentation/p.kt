/*
 * Copy item for the message tip popup: it copies the holder's current selection through the
 * holder, which also resets the selection, then tells the chat listener, if any, that the message
 * was copied.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.Message
import com.syy.selecttext.ui.SelectTextTipPop

class CopyMenuClickListener internal constructor(
    private val holder: UserMsgViewHolder,
    private val listener: AIChatAdapter.ChatItemListener?,
    private val data: Message,
    isThink: Boolean,
) : SelectTextTipPop.OnSeparateItemClickListener {

    override fun onClick() {
        holder.copySelectedText(holder.getSelectedText())
        listener?.onCopyClick(data)
    }
}
