/*
 * Shows a full-screen tip dialog built from an AIClassDialogBuilder, using only its context and
 * style; the close and OK buttons both just dismiss, so onConfirm is never run here.
 */
package com.calnovio.mainapp.subscription.dialog

import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.main.R

class AIClassTipDialog(builder: AIClassDialogBuilder) :
    BaseDialog(builder.context, false, builder.style) {
    init {
        setContentView(R.layout.dialog_ai_class_tip)
        setWidthRatio(1f)
        setHeightRatio(1f)
        val tvClose = findViewById<TextView>(R.id.tvClose)!!
        tvClose.onDebouncedClick { dismiss() }
        val tvBuy = findViewById<TextView>(R.id.tvOK)!!
        tvBuy.onDebouncedClick { dismiss()}
    }
}
