/*
 * Gives part of the notice dialog's text its own paint settings.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.belnoro.android.l
import com.calnovio.mainapp.main.R

/** Clickable span that colors the notice text without underline and ignores clicks. */
class NoticeLinkSpan internal constructor(
    private val dialog: CreatorNoticeDialog,
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // The superclass call runs first, so the underline and color set after it replace the link
        // defaults it applies.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = l.Z(dialog.context, R.color.notice_text_color)
    }

    override fun onClick(widget: View) = Unit
}
