/*
 * Popup item listener that passes the tapped message and its adapter position to the content-click
 * callback, or does nothing when the callback is null.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.Message
import com.syy.selecttext.ui.SelectTextTipPop

internal class MessageItemClickListener(
    private val callback: AIChatAdapter.ChatItemListener?,
    private val message: Message,
    private val position: Int,
) : SelectTextTipPop.OnSeparateItemClickListener {
    override fun onClick() {
        callback?.onContentClick(message, position)
    }

}
