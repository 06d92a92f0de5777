/*
 * When the popup's separate item is clicked, copies the holder's last selected text, then sends
 * the message's full text to the callback, if one is set.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.syy.selecttext.ui.SelectTextTipPop

class MessageItemClickListener(
    private val holder: DrawMsgViewHolder,
    private val callback: AIDrawAdapter.DrawItemClickListener?,
    private val message: DrawMessage
) : SelectTextTipPop.OnSeparateItemClickListener {
    override fun onClick() {
        holder.copyText(holder.copiedText)
        // A message with null content sends an empty string.
        callback?.onTextClick(message.content?.text ?: "")
    }
}
