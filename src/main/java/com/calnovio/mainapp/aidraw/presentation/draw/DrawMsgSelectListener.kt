/*
 * Routes selection events from one draw message's text view to its view holder. A click opens a
 * dialog with the trimmed text, and a selection stores its text in holder.copiedText. Select-all
 * shows the tip popup at anchorView only when a callback exists. Scrolling, reset and closing the
 * custom popup each close the holder's popup or selection helper.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.presentation.draw.DrawMsgViewHolder.Companion.showTipPop
import android.view.View
import android.widget.TextView
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.syy.selecttext.base.OnSelectListener

class DrawMsgSelectListener(
    private val holder: DrawMsgViewHolder,
    private val textView: TextView,
    private val anchorView: View,
    private val message: DrawMessage,
    private val callback: AIDrawAdapter.DrawItemClickListener?
) : OnSelectListener {

    override fun onClick(v: View) {
        // The predicate strips every leading and trailing char at or below a space, so "  cat\n"
        // becomes "cat".
        val clickContent = textView.text.toString().trim { it <= ' ' }
        holder.showSelectTextDialog(clickContent)
    }


    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onClickUrl(url: String) {
        super.onClickUrl(url)
    }

    override fun onLongClick(v: View) {
        super.onLongClick(v)
    }

    override fun onTextSelected(content: CharSequence) {
        // Stored so that MessageItemClickListener can later copy this selection.
        holder.copiedText = content.toString()
    }

    override fun onSelectAllShowCustomPop() {
        // The elvis return means that with a null callback nothing happens and no popup appears.
        holder.showTipPop(anchorView, message, callback ?: return)
    }

    override fun onScrolling() {
        holder.dismissSelectTextTipPop()
    }

    override fun onReset() {
        holder.dismissSelectTextHelper()
    }

    override fun onDismissCustomPop() {
        holder.dismissSelectTextTipPop()
    }


}
