/*
 * Copies the holder's current copiedText when the separate item of the text-selection menu is
 * clicked.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.syy.selecttext.base.SelectTextHelper

internal class SeparateItemClickListener(val holder: DrawMsgViewHolder) : SelectTextHelper.Builder.onSeparateItemClickListener {
    override fun onClick() {
        holder.copyText(holder.copiedText)
    }
}
