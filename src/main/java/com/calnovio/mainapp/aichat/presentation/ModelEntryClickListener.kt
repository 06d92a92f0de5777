package com.calnovio.mainapp.aichat.presentation

import cn.belnoro.android.l
import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.aichat.presentation.dialog.AIChatSelectTextDialog
import com.syy.selecttext.ui.SelectTextTipPop

internal class ModelEntryClickListener(
    holder: UserMsgViewHolder,
    private val callback: AIChatAdapter.ChatItemListener?,
    private val message: Message,
    private val thinkMode: Boolean
) : SelectTextTipPop.OnSeparateItemClickListener {
    override fun onClick() {
        // Opens the text selection dialog for either the thinking part or the answer itself
        val content = if (thinkMode) message.think_content ?: "" else message.content
        AIChatSelectTextDialog(l.d0(), content).show()

    }

}
