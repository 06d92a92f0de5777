/*
 * Makes a text span that, when tapped, calls the adapter listener's assistant-tip callback if a
 * listener is set. It draws itself underlined, with its colour taken from the value built from the
 * adapter's context and R.color.app_main.
 */
package com.calnovio.mainapp.aichat.presentation

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.belnoro.android.l
import com.calnovio.mainapp.main.R

class ClickableLinkSpan internal constructor(private val adapter: AIChatAdapter): ClickableSpan() {
    override fun onClick(widget: View) {
        adapter.listener?.onAssistantTipClick()
    }
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = l.Z(adapter.context, R.color.app_main)
    }
}
