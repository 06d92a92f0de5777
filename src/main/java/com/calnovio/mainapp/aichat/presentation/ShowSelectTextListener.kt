package com.calnovio.mainapp.aichat.presentation

import cn.belnoro.android.l
import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.aichat.presentation.dialog.AIChatSelectTextDialog
import com.syy.selecttext.ui.SelectTextTipPop

/**
 * The "select text" menu item: clears the current selection and opens the full-screen selection
 * dialog on the bubble's text (the reasoning text when the menu belongs to the think block).
 */
internal class ShowSelectTextListener(
    private val holder: UserMsgViewHolder,
    private val listener: AIChatAdapter.ChatItemListener?,
    private val data: Message,
    private val isThink: Boolean,
) : SelectTextTipPop.OnSeparateItemClickListener {
    override fun onClick() {
        holder.resetSelectHelper()
        val text = if (isThink) data.think_content ?: "" else data.content
        AIChatSelectTextDialog(l.d0(), text.trim()).show()
    }
}
